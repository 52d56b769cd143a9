/*
 * Shows branch records in a RecyclerView, one list_of_branches_item row per ListOfBranchesModel,
 * and reports taps on a row's member count to the caller. Callers add records with insertItems,
 * which appends them to the held list. onCreateViewHolder inflates rows, MyViewHolder binds their
 * TextViews through ButterKnife, and onBindViewHolder fills the five fields from the record at
 * that position. A text field that is null or empty shows the about_council_error string instead.
 * The OnClicked callback receives the record and its current adapter position.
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
import com.dradevo.sce.models.ListOfBranches.ListOfBranchesModel;

import java.util.ArrayList;
import java.util.List;

public class ListOfBranchesAdapter extends RecyclerView.Adapter<ListOfBranchesAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list read by onBindViewHolder and getItemCount. It only grows, since insertItems
     * appends and nothing here removes.
     */
    private ArrayList<ListOfBranchesModel> listOfBranchesModels;
    private OnClicked onClicked;

    public ListOfBranchesAdapter(Context context, OnClicked onClicked) {
        this.context = context;
        listOfBranchesModels = new ArrayList<>();
        this.onClicked = onClicked;
    }

    /**
     * Appends rather than replaces, so calling it twice with 3 records each leaves 6 rows. The
     * notify calls then ask the RecyclerView to redraw every row.
     */
    public void insertItems(List<ListOfBranchesModel> listOfBranchesModels) {
        this.listOfBranchesModels.addAll(listOfBranchesModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.listOfBranchesModels.size());
        notifyItemRangeInserted(0, this.listOfBranchesModels.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_branches_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // All five fields follow the same rule: null or "" shows the error string. An empty name
        // therefore gives the error text rather than a blank title.
        if (listOfBranchesModels.get(position).getName() != null && !listOfBranchesModels.get(position).getName().equals(""))
            holder.title.setText(listOfBranchesModels.get(position).getName());
        else
            holder.title.setText(context.getString(R.string.about_council_error));

        if (listOfBranchesModels.get(position).getStartDate() != null && !listOfBranchesModels.get(position).getStartDate().equals(""))
            holder.startDate.setText(listOfBranchesModels.get(position).getStartDate());
        else
            holder.startDate.setText(context.getString(R.string.about_council_error));

        if (listOfBranchesModels.get(position).getEndDate() != null && !listOfBranchesModels.get(position).getEndDate().equals(""))
            holder.endDate.setText(listOfBranchesModels.get(position).getEndDate());
        else
            holder.endDate.setText(context.getString(R.string.about_council_error));

        if (listOfBranchesModels.get(position).getChapterType() != null && !listOfBranchesModels.get(position).getChapterType().equals(""))
            holder.kind.setText(listOfBranchesModels.get(position).getChapterType());
        else
            holder.kind.setText(context.getString(R.string.about_council_error));

        if (listOfBranchesModels.get(position).getNumberOfMembers() != null && !listOfBranchesModels.get(position).getNumberOfMembers().equals(""))
            holder.members.setText(listOfBranchesModels.get(position).getNumberOfMembers());
        else
            holder.members.setText(context.getString(R.string.about_council_error));

        // A new listener is set on each bind, so a recycled row's old listener is replaced rather
        // than stacked. It reads getAdapterPosition at click time instead of the captured
        // position, so the record passed matches the row's place when it is tapped.
        holder.members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked.onClicked(listOfBranchesModels.get(holder.getAdapterPosition()),holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOfBranchesModels.size();
    }

    /**
     * Row holder. ButterKnife.bind fills the annotated fields from the row view, so they are set
     * once the constructor returns.
     */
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
     * Callback for taps on the members value; it receives the tapped record and its adapter
     * position.
     */
    public interface OnClicked {
        void onClicked(ListOfBranchesModel listOfBranchesModel, int position);
    }
}
