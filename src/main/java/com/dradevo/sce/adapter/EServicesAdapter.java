/*
 * Lists e-services by name and reports taps through OnItemClicked. insertItems adds to the list
 * already held and redraws everything. Each bind shows the item's name, or about_council_error
 * when it is null or empty. The click listener resolves the tapped model from the holder's current
 * position. The row layout matches AccreditationAdapter's.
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
import com.dradevo.sce.models.eSrevicesModel.EServicesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's e-services by name; tapping a row reports its model to the OnItemClicked
 * callback.
 */
public class EServicesAdapter extends RecyclerView.Adapter<EServicesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<EServicesModel> eServicesModels;
    private OnItemClicked onItemClicked;

    public EServicesAdapter(Context context, OnItemClicked onItemClicked) {
        this.context = context;
        this.eServicesModels = new ArrayList<>();
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onItemClicked(EServicesModel model);
    }

    /**
     * Appends to the current list.
     */
    public void insertItems(List<EServicesModel> eServicesModelList) {
        // Nothing is cleared, so loading the same services again lists each one twice.
        this.eServicesModels.addAll(eServicesModelList);
        // A full refresh, although only appended rows changed.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_title_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Null and "" are both treated as missing, and the null check must come first so equals is
        // never called on null.
        if (this.eServicesModels.get(position).getName() == null
                || this.eServicesModels.get(position).getName().equals("")) {
            holder.title.setText(context.getString(R.string.about_council_error));
        } else {
            holder.title.setText(this.eServicesModels.get(position).getName());
        }
        // Set on every bind so a recycled row reports its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position at click time picks the model, which stays right if rows
                // moved after binding.
                onItemClicked.onItemClicked(eServicesModels.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return eServicesModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
