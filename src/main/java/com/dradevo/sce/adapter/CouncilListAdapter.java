/*
 * Shows councils in a RecyclerView, one row per CouncilListModel, with name, dates, district,
 * member count and city. insertItems appends models to the adapter's own list. Binding fills each
 * row and wires the member-count view to the OnClicked callback given at construction. The
 * callback receives the clicked model and its current adapter position.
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
import com.dradevo.sce.models.CouncilList.CouncilListModel;

import java.util.ArrayList;
import java.util.List;

public class CouncilListAdapter extends RecyclerView.Adapter<CouncilListAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<CouncilListModel> councilListModels;
    /**
     * Receives taps on a row's members view; it is called without a null check, so it must be set.
     */
    private OnClicked onClicked;


    public CouncilListAdapter(Context context, OnClicked onClicked) {
        this.context = context;
        this.councilListModels = new ArrayList<>();
        this.onClicked = onClicked;
    }


    /**
     * Implemented by the caller; position is the row's index in this adapter's list at the moment
     * of the tap.
     */
    public interface OnClicked {
        void onClicked(CouncilListModel councilListModel, int position);
    }

    /**
     * Copies the given models onto the end of the list, so earlier items stay and repeated calls
     * accumulate.
     */
    public void insertItems(List<CouncilListModel> councilListModelList) {
        this.councilListModels.addAll(councilListModelList);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.councilListModels.size());
        notifyItemRangeInserted(0, this.councilListModels.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.council_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each field shows the model's value, or the about_council_error string when the value is
        // null or empty. Both branches set text, so recycled rows never show stale values.
        if (this.councilListModels.get(position).getName() == null
                || this.councilListModels.get(position).getName().equals("")) {
            holder.title.setText(context.getString(R.string.about_council_error));
        } else {
            holder.title.setText(this.councilListModels.get(position).getName());
        }

        if (this.councilListModels.get(position).getStartDate() == null
                || this.councilListModels.get(position).getStartDate().equals("")) {
            holder.startDate.setText(context.getString(R.string.about_council_error));
        } else {
            holder.startDate.setText(this.councilListModels.get(position).getStartDate());
        }


        if (this.councilListModels.get(position).getEndDate() == null
                || this.councilListModels.get(position).getEndDate().equals("")) {
            holder.endDate.setText(context.getString(R.string.about_council_error));
        } else {
            holder.endDate.setText(this.councilListModels.get(position).getEndDate());
        }
        if (this.councilListModels.get(position).getDistrict() == null
                || this.councilListModels.get(position).getDistrict().equals("")) {
            holder.district.setText(context.getString(R.string.about_council_error));
        } else {
            holder.district.setText(this.councilListModels.get(position).getDistrict());
        }
        if (this.councilListModels.get(position).getNumberOfMembers() == null
                || this.councilListModels.get(position).getNumberOfMembers().equals("")) {
            holder.members.setText(context.getString(R.string.about_council_error));
        } else {
            holder.members.setText(this.councilListModels.get(position).getNumberOfMembers());
        }
        if (this.councilListModels.get(position).getCity() == null
                || this.councilListModels.get(position).getCity().equals("")) {
            holder.city.setText(context.getString(R.string.about_council_error));
        } else {
            holder.city.setText(this.councilListModels.get(position).getCity());
        }

        // Only the members view gets a click listener. The listener is replaced on every bind, so
        // it never refers to an older row.
        holder.members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bound position, so
                // it stays correct after items shift.
                onClicked.onClicked(councilListModels.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return councilListModels.size();
    }

    /**
     * Fields are package-visible so the binding class in the same package can set them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.members_value)
        TextView members;
        @BindView(R.id.end_date_value)
        TextView endDate;
        @BindView(R.id.start_date_value)
        TextView startDate;
        @BindView(R.id.district_value)
        TextView district;
        @BindView(R.id.city_value)
        TextView city;

        MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields from the inflated row before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
