/*
 * Fills a RecyclerView with office or branch records, one offices_branches_item row per record,
 * showing name, status, licence number, city and expiry date. Records only accumulate through
 * insertItems, and onBindViewHolder reads them by position. It shows a fallback string for any
 * null or empty field. The isOffices flag, fixed at construction, decides whether each row's renew
 * control stays visible. Tapping that control passes the record's office id and type id to the
 * OnRenewClicked callback.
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
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;

import java.util.ArrayList;
import java.util.List;

public class OfficesBranchesAdapter extends RecyclerView.Adapter<OfficesBranchesAdapter.MyViewHolder> {

    /**
     * Backing list: it starts empty, is only appended to, and its size is the item count.
     */
    private ArrayList<OfficesServicesModel> officesServicesModels;
    /**
     * Used only to resolve the fallback string resource while binding rows.
     */
    private Context context;
    /**
     * Receives renew taps. The click listener calls it without a null check, so it must be
     * non-null whenever rows can be tapped.
     */
    private OnRenewClicked onRenewClicked;
    /**
     * When false, every bound row hides its renew control.
     */
    private boolean isOffices;

    public OfficesBranchesAdapter(Context context, OnRenewClicked onRenewClicked, boolean isOffices) {
        this.context = context;
        officesServicesModels = new ArrayList<>();
        this.onRenewClicked = onRenewClicked;
        this.isOffices = isOffices;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.office_name)
        TextView officeName;
        @BindView(R.id.status_value)
        TextView status;
        @BindView(R.id.license_number_value)
        TextView licenceNumber;
        @BindView(R.id.city_value)
        TextView city;
        @BindView(R.id.expiration_date_value)
        TextView expirationDate;
        @BindView(R.id.renew_branch)
        TextView renewBranch;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds the records after any already held, so repeated calls build up the list rather than
     * replace it. A null argument makes addAll throw. The notify calls that follow cover positions
     * 0 to the new size, so every row refreshes, not just the added tail.
     */
    public void insertItems(List<OfficesServicesModel> officesServicesModels) {
        this.officesServicesModels.addAll(officesServicesModels);

        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.officesServicesModels.size());
        notifyItemRangeInserted(0, this.officesServicesModels.size());
    }

    @Override
    public OfficesBranchesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offices_branches_item, parent, false);

        return new OfficesBranchesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OfficesBranchesAdapter.MyViewHolder holder, int position) {

        // Visibility is only ever set to GONE, never back to VISIBLE. Because isOffices does not
        // change after construction, a recycled holder never needs it restored.
        if (!isOffices) {
            holder.renewBranch.setVisibility(View.GONE);
        }

        // Every field follows the same rule: a null or empty value, such as a city of "", shows
        // the about_council_error string instead. Any other value, even " ", is shown as is.
        if (officesServicesModels.get(position).getOfficeName() != null
                && !officesServicesModels.get(position).getOfficeName().equals("")) {
            holder.officeName.setText(officesServicesModels.get(position).getOfficeName());
        } else {
            holder.officeName.setText(context.getString(R.string.about_council_error));
        }

        if (officesServicesModels.get(position).getStatus() != null
                && !officesServicesModels.get(position).getStatus().equals("")) {
            holder.status.setText(officesServicesModels.get(position).getStatus());
        } else {
            holder.status.setText(context.getString(R.string.about_council_error));
        }

        if (officesServicesModels.get(position).getLicenseEndDate() != null
                && !officesServicesModels.get(position).getLicenseEndDate().equals("")) {
            holder.expirationDate.setText(officesServicesModels.get(position).getLicenseEndDate());
        } else {
            holder.expirationDate.setText(context.getString(R.string.about_council_error));
        }

        if (officesServicesModels.get(position).getCity() != null
                && !officesServicesModels.get(position).getCity().equals("")) {
            holder.city.setText(officesServicesModels.get(position).getCity());
        } else {
            holder.city.setText(context.getString(R.string.about_council_error));
        }

        if (officesServicesModels.get(position).getLicenseNumber() != null
                && !officesServicesModels.get(position).getLicenseNumber().equals("")) {
            holder.licenceNumber.setText(officesServicesModels.get(position).getLicenseNumber());
        } else {
            holder.licenceNumber.setText(context.getString(R.string.about_council_error));
        }

        // A new listener replaces the previous one on each bind. At tap time it reads the record
        // at the holder's current adapter position, so the id and type match the row as it is
        // then.
        holder.renewBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRenewClicked.onRenewClicked(officesServicesModels.get(holder.getAdapterPosition()).getOfficeId(),
                        officesServicesModels.get(holder.getAdapterPosition()).getOfficeTypeId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return officesServicesModels.size();
    }

    /**
     * Callback for the renew control. id and type are the tapped record's getOfficeId and
     * getOfficeTypeId values.
     */
    public interface OnRenewClicked {
        void onRenewClicked(String id, String type);
    }
}
