/*
 * Shows arbitrators page by page, with rows that are never clickable. insertItems appends each
 * ArbitrationModel's list after the rows already shown and signals only the new range, so the
 * existing rows stay in place. onBindViewHolder fills name, degree and specialization through
 * orError, which shows about_council_error for any empty field.
 */
package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.models.Arbitration.ArbitrationModel;
import com.dradevo.sce.models.Arbitration.Arbitrator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists arbitrators (name, degree, specialization); each page is appended after the ones before.
 */
public class ArbitrationAdapter extends RecyclerView.Adapter<ArbitrationAdapter.MyViewHolder> {

    private Context context;
    private List<Arbitrator> arbitrators;

    public ArbitrationAdapter(Context context) {
        this.context = context;
        this.arbitrators = new ArrayList<>();
    }

    public void insertItems(ArbitrationModel arbitrationModel) {
        // The old size is where the new page begins, e.g. 20 rows then a page of 10 inserts at
        // positions 20 to 29.
        int start = this.arbitrators.size();
        this.arbitrators.addAll(arbitrationModel.getArbitrations());
        // A range notice lets the list add the new rows without redrawing the ones already shown;
        // the count must match what addAll added.
        notifyItemRangeInserted(start, arbitrationModel.getArbitrations().size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.arbitration_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Arbitrator arbitrator = this.arbitrators.get(position);
        holder.name.setText(orError(arbitrator.getName()));
        holder.degree.setText(orError(arbitrator.getDegree()));
        holder.specialization.setText(orError(arbitrator.getSpecialization()));
    }

    /**
     * Null and "" both fall back to the about_council_error string, so no row shows a blank line.
     */
    private String orError(String value) {
        return value == null || value.equals("") ? context.getString(R.string.about_council_error) : value;
    }

    @Override
    public int getItemCount() {
        return arbitrators.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.degree)
        TextView degree;
        @BindView(R.id.specialization)
        TextView specialization;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
