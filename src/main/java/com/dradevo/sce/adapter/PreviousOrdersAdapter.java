package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.models.Previous.PreviousModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's requests of one service type (number, date, status) with a delete icon on
 * each row. Unlike the other list adapters, insertItems replaces the rows, because the screen
 * fetches the whole list again after a new request.
 */
public class PreviousOrdersAdapter extends RecyclerView.Adapter<PreviousOrdersAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<PreviousModel> previousModels;
    private OnDeleteClicked onDeleteClicked;

    /**
     * The request type is that of every row; a row shows the same fields for each type.
     */
    public PreviousOrdersAdapter(Context context, String requestTypeId, OnDeleteClicked onDeleteClicked) {
        this.context = context;
        this.previousModels = new ArrayList<>();
        this.onDeleteClicked = onDeleteClicked;
    }

    public interface OnDeleteClicked {
        void onDelete(PreviousModel previousModel, int position);
    }

    public void insertItems(List<PreviousModel> previousModelList) {
        this.previousModels.clear();
        this.previousModels.addAll(previousModelList);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1 or remove throws. Only this row is announced, so the other
     * rows keep their views.
     */
    public void deleteItem(int position) {
        this.previousModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts a row back where it was, e.g. after a delete the server refused.
     */
    public void addItem(PreviousModel previousModel, int position) {
        // position may run from 0 to size. With 4 rows held, position 4 appends at the end.
        this.previousModels.add(position, previousModel);
        notifyItemInserted(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.previous_orders_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        PreviousModel model = this.previousModels.get(position);
        holder.requestNumber.setText(orError(model.getRequestNumber()));
        holder.requestDate.setText(orError(model.getRequestDate()));
        holder.requestStatus.setText(orError(model.getStatus()));
        // The listener reads the holder's position when tapped, so it reports where the row sits
        // now, even after deletes above it.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position goes to the caller so it can deleteItem it and later addItem the
                // same model back at that place.
                onDeleteClicked.onDelete(previousModels.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    private String orError(String value) {
        // null and "" show about_council_error. A string of spaces is shown as it is.
        return value == null || value.equals("") ? context.getString(R.string.about_council_error) : value;
    }

    @Override
    public int getItemCount() {
        return previousModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.request_number_value)
        TextView requestNumber;
        @BindView(R.id.request_date_value)
        TextView requestDate;
        @BindView(R.id.request_status_value)
        TextView requestStatus;
        @BindView(R.id.delete)
        ImageView delete;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
