/*
 * Lists previous invoice requests in a RecyclerView using one row layout. insertItems appends the
 * requests taken from a PreviousInvoicesModel, and onBindViewHolder copies five text values of
 * each request into its row, showing a fallback string for any null or empty value. Rows are only
 * ever appended; nothing here removes them.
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
import com.dradevo.sce.models.previousInvoices.PreviousInvoicesModel;
import com.dradevo.sce.models.previousInvoices.Request;

import java.util.ArrayList;
import java.util.List;

public class PreviousInvoicesAdapter extends RecyclerView.Adapter<PreviousInvoicesAdapter.MyViewHolder> {
    private Context context;
    /**
     * Holds every request inserted so far. Repeated insertItems calls add to it, so loading the
     * same model twice shows its rows twice.
     */
    private List<Request> previousModels;

    public PreviousInvoicesAdapter(Context context){
        this.context = context;
        previousModels = new ArrayList<>();
    }

    /**
     * getRequests must return a non-null list, because ArrayList.addAll throws
     * NullPointerException on null. All three notify calls cover the whole list from position 0 to
     * its new size, not just the appended rows.
     */
    public void insertItems(PreviousInvoicesModel previousModels) {
        this.previousModels.addAll(previousModels.getRequests());
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.previousModels.size());
        notifyItemRangeInserted(0, this.previousModels.size());
    }

    @Override
    public PreviousInvoicesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout only, so viewType is not used.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoices_item, parent, false);
        return new PreviousInvoicesAdapter.MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.creation)
        TextView creationDate;
        @BindView(R.id.payment_number)
        TextView paymentNumber;
        @BindView(R.id.expiration_date)
        TextView expirationDate;
        @BindView(R.id.payment_status)
        TextView paymentStatus;
        @BindView(R.id.course_name)
        TextView courseName;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The course start date fills the creationDate label. A null or empty value shows the
        // about_council_error string instead, and every label is set on each bind so recycled
        // holders show no text from an earlier row.
        if (previousModels.get(position).getCourseStartDate() != null && !previousModels.get(position).getCourseStartDate().equals("")) {
            holder.creationDate.setText(previousModels.get(position).getCourseStartDate());
        } else {
            holder.creationDate.setText(context.getString(R.string.about_council_error));
        }

        if (previousModels.get(position).getCourseName() != null && !previousModels.get(position).getCourseName().equals("")) {
            holder.courseName.setText(previousModels.get(position).getCourseName());
        } else {
            holder.courseName.setText(context.getString(R.string.about_council_error));
        }

        if (previousModels.get(position).getExpireDate() != null && !previousModels.get(position).getExpireDate().equals("")) {
            holder.expirationDate.setText(previousModels.get(position).getExpireDate());
        } else {
            holder.expirationDate.setText(context.getString(R.string.about_council_error));
        }

        if (previousModels.get(position).getStatusTxt() != null && !previousModels.get(position).getStatusTxt().equals("")) {
            holder.paymentStatus.setText(previousModels.get(position).getStatusTxt());
        } else {
            holder.paymentStatus.setText(context.getString(R.string.about_council_error));
        }

        // The invoice id fills the paymentNumber label, with the same fallback as the other
        // fields.
        if (previousModels.get(position).getInvoiceId() != null && !previousModels.get(position).getInvoiceId().equals("")) {
            holder.paymentNumber.setText(previousModels.get(position).getInvoiceId());
        } else {
            holder.paymentNumber.setText(context.getString(R.string.about_council_error));
        }

    }

    @Override
    public int getItemCount() {
        // Counts every request added since construction.
        return previousModels.size();
    }

}
