/*
 * Shows office requests in a RecyclerView, one offices_requests_item row per record, with request
 * number, type, creation date and status. Records are appended through insertItems and bound by
 * position in onBindViewHolder. There, any null or empty value is replaced with a fallback string
 * resource. Unlike the branches adapter, these rows have no click handling.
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
import com.dradevo.sce.models.OfficesRequests.OfficesRequestsModel;

import java.util.ArrayList;
import java.util.List;

public class OfficesRequestsAdapter extends RecyclerView.Adapter<OfficesRequestsAdapter.MyViewHolder> {

    /**
     * Starts empty and grows only through insertItems. Its size is the item count.
     */
    private ArrayList<OfficesRequestsModel> officesRequestsModels;
    /**
     * Needed only to load the fallback string while binding.
     */
    private Context context;

    public OfficesRequestsAdapter(Context context) {
        this.context = context;
        officesRequestsModels = new ArrayList<>();
    }

    /**
     * Holds one row's four text views, filled by ButterKnife through
     * OfficesRequestsAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.request_number_value)
        TextView requestNum;
        @BindView(R.id.request_status_value)
        TextView requestStatus;
        @BindView(R.id.request_type_value)
        TextView requestType;
        @BindView(R.id.request_date_value)
        TextView requestDate;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds to the end of the existing list instead of replacing it, then notifies over range 0 to
     * the new size. For example, 3 held plus 2 added notifies positions 0 to 4.
     */
    public void insertItems(List<OfficesRequestsModel> officesRequestsModels) {
        this.officesRequestsModels.addAll(officesRequestsModels);

        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.officesRequestsModels.size());
        notifyItemRangeInserted(0, this.officesRequestsModels.size());
    }

    @Override
    public OfficesRequestsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offices_requests_item, parent, false);

        return new OfficesRequestsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OfficesRequestsAdapter.MyViewHolder holder, int position) {

        // Each field shows its value when it is non-null and non-empty, otherwise the
        // about_council_error string. A value of " " counts as non-empty and is displayed.
        if (officesRequestsModels.get(position).getRequestNumber() != null
                && !officesRequestsModels.get(position).getRequestNumber().equals("")) {
            holder.requestNum.setText(officesRequestsModels.get(position).getRequestNumber());
        } else {
            holder.requestNum.setText(context.getString(R.string.about_council_error));
        }

        if (officesRequestsModels.get(position).getRequestType() != null
                && !officesRequestsModels.get(position).getRequestType().equals("")) {
            holder.requestType.setText(officesRequestsModels.get(position).getRequestType());
        } else {
            holder.requestType.setText(context.getString(R.string.about_council_error));
        }

        if (officesRequestsModels.get(position).getCreated() != null
                && !officesRequestsModels.get(position).getCreated().equals("")) {
            holder.requestDate.setText(officesRequestsModels.get(position).getCreated());
        } else {
            holder.requestDate.setText(context.getString(R.string.about_council_error));
        }

        if (officesRequestsModels.get(position).getRequestStatus() != null
                && !officesRequestsModels.get(position).getRequestStatus().equals("")) {
            holder.requestStatus.setText(officesRequestsModels.get(position).getRequestStatus());
        } else {
            holder.requestStatus.setText(context.getString(R.string.about_council_error));
        }

    }

    /**
     * The count comes straight from the backing list, so it is 0 until the first insertItems call.
     */
    @Override
    public int getItemCount() {
        return officesRequestsModels.size();
    }
}
