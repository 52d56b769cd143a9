/*
 * Feeds a RecyclerView with ticket rows: it keeps a list of TicketsListModel, inflates
 * tickets_list_item rows, and fills each row's four text views from one model. Callers append data
 * with insertItems and empty it with clearCachedItems. Both notify the RecyclerView so it re-reads
 * getItemCount and rebinds rows. MyViewHolder gets its views from ButterKnife binding in its
 * constructor, and onBindViewHolder relies on that having happened.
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
import com.dradevo.sce.models.TicketsList.TicketsListModel;

import java.util.ArrayList;
import java.util.List;

public class TicketsListAdapter extends RecyclerView.Adapter<TicketsListAdapter.MyViewHolder> {
    /**
     * Used only to look up the fallback string resource shown for missing values.
     */
    private Context context;
    /**
     * The backing list. It starts empty and grows only through insertItems, so adapter positions
     * index straight into it.
     */
    private List<TicketsListModel> ticketsListModels;

    public TicketsListAdapter(Context context) {
        this.context = context;
        ticketsListModels = new ArrayList<>();
    }

    /**
     * Appends rather than replaces: two calls with 3 and then 2 models yield 5 rows. Passing a
     * null list makes addAll throw.
     */
    public void insertItems(List<TicketsListModel> ticketsListModels) {
        this.ticketsListModels.addAll(ticketsListModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.ticketsListModels.size());
        notifyItemRangeInserted(0, this.ticketsListModels.size());
    }

    /**
     * Empties the list and tells the RecyclerView that every row is gone, so getItemCount then
     * returns 0.
     */
    public void clearCachedItems() {
        ticketsListModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Parent is still
        // passed so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tickets_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // All four fields follow the same rule: a null or empty string shows the
        // about_council_error resource instead, so no view is left blank. For example, a model
        // whose status is "" shows that resource in the status view.
        if (ticketsListModels.get(position).getTitle() != null && !ticketsListModels.get(position).getTitle().equals("")) {
            holder.title.setText(ticketsListModels.get(position).getTitle());
        } else {
            holder.title.setText(context.getString(R.string.about_council_error));
        }
        if (ticketsListModels.get(position).getStatus() != null && !ticketsListModels.get(position).getStatus().equals("")) {
            holder.status.setText(ticketsListModels.get(position).getStatus());
        } else {
            holder.status.setText(context.getString(R.string.about_council_error));
        }
        if (ticketsListModels.get(position).getCreatedDate() != null && !ticketsListModels.get(position).getCreatedDate().equals("")) {
            holder.date.setText(ticketsListModels.get(position).getCreatedDate());
        } else {
            holder.date.setText(context.getString(R.string.about_council_error));
        }
        if (ticketsListModels.get(position).getRequestNumber() != null && !ticketsListModels.get(position).getRequestNumber().equals("")) {
            holder.ticketId.setText(ticketsListModels.get(position).getRequestNumber());
        } else {
            holder.ticketId.setText(context.getString(R.string.about_council_error));
        }
    }

    @Override
    public int getItemCount() {
        return ticketsListModels.size();
    }

    /**
     * Holds one row's four text views. ButterKnife.bind fills them in the constructor, so they are
     * non-null by the time onBindViewHolder runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ticket_title)
        TextView title;
        @BindView(R.id.status_value)
        TextView status;
        @BindView(R.id.date_value)
        TextView date;
        @BindView(R.id.ticket_id)
        TextView ticketId;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
