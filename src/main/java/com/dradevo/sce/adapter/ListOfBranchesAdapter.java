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
import com.dradevo.sce.models.ListOfBranches.ListOfBranchesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per branch from a list that only grows; each row's members field reports clicks
 * through the callback given at construction.
 */
public class ListOfBranchesAdapter extends RecyclerView.Adapter<ListOfBranchesAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ListOfBranchesModel> councilListModels;
    private OnClicked onClicked;

    public ListOfBranchesAdapter(Context context, OnClicked onClicked) {
        this.context = context;
        councilListModels = new ArrayList<>();
        this.onClicked = onClicked;
    }

    /**
     * Appends to the current rows rather than replacing them, so calling twice with the same list
     * shows every item twice.
     */
    public void insertItems(List<ListOfBranchesModel> councilListModels) {
        this.councilListModels.addAll(councilListModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.councilListModels.size());
        notifyItemRangeInserted(0, this.councilListModels.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_branches_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A null or empty name falls back to the about_council_error string; the four fields below
        // follow the same rule.
        if (councilListModels.get(position).getName() != null && !councilListModels.get(position).getName().equals(""))
            holder.title.setText(councilListModels.get(position).getName());
        else
            holder.title.setText(context.getString(R.string.about_council_error));

        if (councilListModels.get(position).getStartDate() != null && !councilListModels.get(position).getStartDate().equals(""))
            holder.startDate.setText(councilListModels.get(position).getStartDate());
        else
            holder.startDate.setText(context.getString(R.string.about_council_error));

        if (councilListModels.get(position).getEndDate() != null && !councilListModels.get(position).getEndDate().equals(""))
            holder.endDate.setText(councilListModels.get(position).getEndDate());
        else
            holder.endDate.setText(context.getString(R.string.about_council_error));

        if (councilListModels.get(position).getChapterType() != null && !councilListModels.get(position).getChapterType().equals(""))
            holder.kind.setText(councilListModels.get(position).getChapterType());
        else
            holder.kind.setText(context.getString(R.string.about_council_error));

        if (councilListModels.get(position).getNumberOfMembers() != null && !councilListModels.get(position).getNumberOfMembers().equals(""))
            holder.members.setText(councilListModels.get(position).getNumberOfMembers());
        else
            holder.members.setText(context.getString(R.string.about_council_error));

        // A fresh listener is set on every bind, so a recycled holder never keeps the previous
        // row's handler.
        holder.members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured from bind, so it follows rows
                // that moved after binding.
                onClicked.onClicked(councilListModels.get(holder.getAdapterPosition()),holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return councilListModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.members_value)
        TextView members;

        @BindView(R.id.end_date_value)
        TextView endDate;

        @BindView(R.id.kind_value)
        TextView kind;

        @BindView(R.id.start_date_value)
        TextView startDate;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    /**
     * Receives the clicked branch together with its adapter position at the moment of the click.
     */
    public interface OnClicked {
        void onClicked(ListOfBranchesModel listOfBranchesModel, int position);
    }
}
