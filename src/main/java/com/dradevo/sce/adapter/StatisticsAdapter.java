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
import com.dradevo.sce.models.StatisticsModel.StatisticsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the council's statistics, a label and its value per row; rows are not clickable.
 */
public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty and is filled only through insertItems.
     */
    private ArrayList<StatisticsModel> items;

    public StatisticsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces the rows with these, so a screen that loads its whole list again (say when the
     * network comes back) shows each row once.
     */
    public void insertItems(List<StatisticsModel> models) {
        items.clear();
        items.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Rows set no click listener, so taps do nothing.
        holder.title.setText(text(items.get(position).getTitle()));
        // The count arrives as a String, so it passes the same null or empty check as the title.
        holder.description.setText(text(items.get(position).getCount()));
    }

    /**
     * A null or empty value shows the about_council_error text, as the sibling adapters do.
     */
    private String text(String value) {
        return value == null || value.isEmpty() ? context.getString(R.string.about_council_error) : value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
