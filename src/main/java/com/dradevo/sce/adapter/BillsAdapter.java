/*
 * Shows a list of bills in a RecyclerView, one row per BillsModel, with six text fields per row.
 * Callers fill the list with insertItems and empty it with clearWithNotify. The RecyclerView then
 * asks for rows through onCreateViewHolder and onBindViewHolder. The adapter owns its own list,
 * which starts empty, and copies the elements of passed-in lists into it rather than keeping those
 * lists.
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
import com.dradevo.sce.models.Bills.BillsModel;

import java.util.ArrayList;
import java.util.List;

public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.MyViewHolder> {


    /**
     * Used only to read the fallback string resource shown for missing values.
     */
    private Context context;
    private ArrayList<BillsModel> billsModels;

    public BillsAdapter(Context context) {
        this.context = context;
        this.billsModels = new ArrayList<>();
    }

    /**
     * Appends the given bills after any already held, so repeated calls accumulate; passing a null
     * list fails in addAll.
     */
    public void insertItems(List<BillsModel> billsModelList) {
        this.billsModels.addAll(billsModelList);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.billsModels.size());
        notifyItemRangeInserted(0, this.billsModels.size());
    }

    public void clearWithNotify() {
        // Size is read before clearing because afterwards it is 0; with 5 bills the removal notice
        // covers positions 0 through 4.
        int size = this.billsModels.size();
        this.billsModels.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take layout params from
        // the RecyclerView while the RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bills_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each field follows the same rule: null or empty text shows the about_council_error
        // string, and otherwise the model value is shown as is. Every branch sets the text, so a
        // recycled holder never keeps text from a previous row.
        if (this.billsModels.get(position).getCreatedDate() == null
                || this.billsModels.get(position).getCreatedDate().equals("")) {
            holder.creationDateValue.setText(context.getString(R.string.about_council_error));
        } else {
            holder.creationDateValue.setText(this.billsModels.get(position).getCreatedDate());
        }

        if (this.billsModels.get(position).getNumber() == null
                || this.billsModels.get(position).getNumber().equals("")) {
            holder.orderNumber.setText(context.getString(R.string.about_council_error));
        } else {
            holder.orderNumber.setText(this.billsModels.get(position).getNumber());
        }

        if (this.billsModels.get(position).getPaymentDate() == null
                || this.billsModels.get(position).getPaymentDate().equals("")) {
            holder.paymentDateValue.setText(context.getString(R.string.about_council_error));
        } else {
            holder.paymentDateValue.setText(this.billsModels.get(position).getPaymentDate());
        }


        if (this.billsModels.get(position).getPaymentOption() == null
                || this.billsModels.get(position).getPaymentOption().equals("")) {
            holder.paymentOptionValue.setText(context.getString(R.string.about_council_error));
        } else {
            holder.paymentOptionValue.setText(this.billsModels.get(position).getPaymentOption());
        }

        // The amount is checked only for null, not for empty, and is turned into text with
        // String.valueOf.
        if (this.billsModels.get(position).getAmount() == null) {
            holder.receiptValue.setText(context.getString(R.string.about_council_error));
        } else {
            holder.receiptValue.setText(String.valueOf(this.billsModels.get(position).getAmount()));
        }
        if (this.billsModels.get(position).getStatus() == null
                || this.billsModels.get(position).getStatus().equals("")) {
            holder.paymentStatusValue.setText(context.getString(R.string.about_council_error));
        } else {
            holder.paymentStatusValue.setText(this.billsModels.get(position).getStatus());
        }

    }

    @Override
    public int getItemCount() {
        return billsModels.size();
    }

    /**
     * Holds the row's TextViews; the fields are package-visible so the binding class in the same
     * package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_number_value)
        TextView orderNumber;
        @BindView(R.id.creation_date_value)
        TextView creationDateValue;
        @BindView(R.id.payment_option_value)
        TextView paymentOptionValue;
        @BindView(R.id.receipt_value_value)
        TextView receiptValue;
        @BindView(R.id.payment_date_value)
        TextView paymentDateValue;
        @BindView(R.id.payment_status_value)
        TextView paymentStatusValue;

        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }
}
