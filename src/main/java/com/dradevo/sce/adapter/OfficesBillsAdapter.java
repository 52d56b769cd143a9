/*
 * Lists office bills in a RecyclerView, one offices_bills_item row per OfficesBillsModel, with no
 * click handling. insertItems appends records to the held list. onCreateViewHolder inflates a row
 * whose TextViews MyViewHolder binds through ButterKnife, and onBindViewHolder copies five fields
 * of the record at that position into them. A field that is null or empty shows the
 * about_council_error string in its place.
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
import com.dradevo.sce.models.OfficesBills.OfficesBillsModel;

import java.util.ArrayList;
import java.util.List;

public class OfficesBillsAdapter extends RecyclerView.Adapter<OfficesBillsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list for binding and counting. It only grows, because insertItems appends.
     */
    private ArrayList<OfficesBillsModel> billsModels;

    public OfficesBillsAdapter(Context context) {
        this.context = context;
        billsModels = new ArrayList<>();
    }

    /**
     * Adding 2 bills to 5 already held gives 7 rows. The notify calls then ask for every row to be
     * redrawn.
     */
    public void insertItems(List<OfficesBillsModel> billsModels) {
        this.billsModels.addAll(billsModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.billsModels.size());
        notifyItemRangeInserted(0, this.billsModels.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offices_bills_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The fields are filled in a different order from the holder's declarations. Each check
        // only chooses between the value and the error string.
        if (billsModels.get(position).getRequestNumber() != null && !billsModels.get(position).getRequestNumber().equals(""))
            holder.requestNum.setText(billsModels.get(position).getRequestNumber());
        else
            holder.requestNum.setText(context.getString(R.string.about_council_error));

        if (billsModels.get(position).getInvoiceAmount() != null && !billsModels.get(position).getInvoiceAmount().equals(""))
            holder.amountOfReceipt.setText(billsModels.get(position).getInvoiceAmount());
        else
            holder.amountOfReceipt.setText(context.getString(R.string.about_council_error));

        if (billsModels.get(position).getInvoiceNumber() != null && !billsModels.get(position).getInvoiceNumber().equals(""))
            holder.receiptNum.setText(billsModels.get(position).getInvoiceNumber());
        else
            holder.receiptNum.setText(context.getString(R.string.about_council_error));

        if (billsModels.get(position).getRequestType() != null && !billsModels.get(position).getRequestType().equals(""))
            holder.requestType.setText(billsModels.get(position).getRequestType());
        else
            holder.requestType.setText(context.getString(R.string.about_council_error));

        // Payment status goes through String.valueOf before setText, while the other four fields
        // are passed directly.
        if (billsModels.get(position).getPaymentStatus() != null && !billsModels.get(position).getPaymentStatus().equals(""))
            holder.paymentStatus.setText(String.valueOf(billsModels.get(position).getPaymentStatus()));
        else
            holder.paymentStatus.setText(context.getString(R.string.about_council_error));

    }

    @Override
    public int getItemCount() {
        return billsModels.size();
    }

    /**
     * Row holder. ButterKnife.bind sets its fields in the constructor, before any bind call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.request_number_value)
        TextView requestNum;

        @BindView(R.id.request_type_value)
        TextView requestType;

        @BindView(R.id.payment_status_value)
        TextView paymentStatus;

        @BindView(R.id.receipt_number_value)
        TextView receiptNum;

        @BindView(R.id.amount_of_receipt_value)
        TextView amountOfReceipt;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


}
