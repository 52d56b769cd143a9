/*
 * Shows engineer search results in a RecyclerView, one row per EngineerSearchResult, with five
 * text fields per row. Results are appended through insertItems into a list the adapter owns,
 * which starts empty. The RecyclerView then creates rows from the search_engineer_item layout and
 * fills them in onBindViewHolder. The adapter has no click handling and no method that removes
 * results.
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
import com.dradevo.sce.models.EngineerSearch.EngineerSearchResult;

import java.util.ArrayList;
import java.util.List;

public class EngineerSearchResultAdapter extends RecyclerView.Adapter<EngineerSearchResultAdapter.MyViewHolder> {


    /**
     * Used only to look up the fallback string shown for missing values.
     */
    private Context context;
    private List<EngineerSearchResult> engineerSearchResults;


    public EngineerSearchResultAdapter(Context context) {
        this.context = context;
        this.engineerSearchResults = new ArrayList<>();
    }

    /**
     * Adds results after those already held, so results from repeated calls accumulate; passing a
     * null list fails in addAll.
     */
    public void insertItems(List<EngineerSearchResult> engineerSearchResultList) {
        this.engineerSearchResults.addAll(engineerSearchResultList);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.engineerSearchResults.size());
        notifyItemRangeInserted(0, this.engineerSearchResults.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_engineer_item
                        , parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Every field uses the same fallback: null or empty text shows the about_council_error
        // string, and otherwise the value is shown unchanged.
        if (this.engineerSearchResults.get(position).getNumber() == null
                || this.engineerSearchResults.get(position).getNumber().equals("")) {
            holder.name.setText(context.getString(R.string.about_council_error));
        } else {
            holder.name.setText(this.engineerSearchResults.get(position).getNumber());
        }

        if (this.engineerSearchResults.get(position).getMembershipNo() == null
                || this.engineerSearchResults.get(position).getMembershipNo().equals("")) {
            holder.membershipNumber.setText(context.getString(R.string.about_council_error));
        } else {
            holder.membershipNumber.setText(this.engineerSearchResults.get(position).getMembershipNo());
        }

        if (this.engineerSearchResults.get(position).getDegree() == null
                || this.engineerSearchResults.get(position).getDegree().equals("")) {
            holder.membershipDegree.setText(context.getString(R.string.about_council_error));
        } else {
            holder.membershipDegree.setText(this.engineerSearchResults.get(position).getDegree());
        }

        if (this.engineerSearchResults.get(position).getMembershipExpiryDate() == null
                || this.engineerSearchResults.get(position).getMembershipExpiryDate().equals("")) {
            holder.expirationDate.setText(context.getString(R.string.about_council_error));
        } else {
            holder.expirationDate.setText(this.engineerSearchResults.get(position).getMembershipExpiryDate());
        }
        // Each branch sets text, so a recycled holder never shows a previous result's status.
        if (this.engineerSearchResults.get(position).getMembershipStatus() == null
                || this.engineerSearchResults.get(position).getMembershipStatus().equals("")) {
            holder.membershipStatus.setText(context.getString(R.string.about_council_error));
        } else {
            holder.membershipStatus.setText(this.engineerSearchResults.get(position).getMembershipStatus());
        }


    }

    @Override
    public int getItemCount() {
        return engineerSearchResults.size();
    }

    /**
     * Fields are package-visible so the binding class in the same package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.membership_status)
        TextView membershipStatus;
        @BindView(R.id.membership_number)
        TextView membershipNumber;
        @BindView(R.id.membership_expiration_date)
        TextView expirationDate;
        @BindView(R.id.membership_degree)
        TextView membershipDegree;

        MyViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder, which uses the fields without null checks.
            ButterKnife.bind(this, view);
        }
    }
}
