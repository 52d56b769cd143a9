/*
 * Shows office license search results in a RecyclerView. insertItems takes the offices out of a
 * ValidateLincenseModel and appends them to an internal list. onCreateViewHolder inflates
 * validate_office_row rows, and onBindViewHolder copies six text fields of the Office at that
 * position into the row. The list is the only shared state: getItemCount reports its size, and
 * positions index into it directly. No method here clears the list, so results accumulate across
 * insertItems calls.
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
import com.dradevo.sce.models.ValidateLincense.Office;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

import java.util.ArrayList;
import java.util.List;

public class ValidateSearchAdapter extends RecyclerView.Adapter<ValidateSearchAdapter.MyViewHolder> {
    /**
     * Used only to read the fallback string resource for empty fields.
     */
    private Context context;
    /**
     * Starts empty in the constructor, and only insertItems adds to it.
     */
    private List<Office> offices;

    public ValidateSearchAdapter(Context context) {
        this.context = context;
        offices = new ArrayList<>();
    }

    /**
     * Appends the model's offices after any already shown: two calls with 4 and then 1 offices
     * give 5 rows. If getOffices returns null, addAll throws.
     */
    public void insertItems(ValidateLincenseModel validateLincenseModel) {
        this.offices.addAll(validateLincenseModel.getOffices());
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.offices.size());
        notifyItemRangeInserted(0, this.offices.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, and RecyclerView does the
        // attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.validate_office_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field uses the same test: null or empty text is replaced by the
        // about_council_error resource. Getters are paired to views by meaning rather than
        // position, so getOfficeOwner fills ownerName and getLicenseEndDate fills expirationDate.
        if (offices.get(position).getOfficeType() != null && !offices.get(position).getOfficeType().equals("")) {
            holder.officeCategory.setText(offices.get(position).getOfficeType());
        } else {
            holder.officeCategory.setText(context.getString(R.string.about_council_error));
        }
        if (offices.get(position).getOfficeName() != null && !offices.get(position).getOfficeName().equals("")) {
            holder.officeName.setText(offices.get(position).getOfficeName());
        } else {
            holder.officeName.setText(context.getString(R.string.about_council_error));
        }
        if (offices.get(position).getOfficeOwner() != null && !offices.get(position).getOfficeOwner().equals("")) {
            holder.ownerName.setText(offices.get(position).getOfficeOwner());
        } else {
            holder.ownerName.setText(context.getString(R.string.about_council_error));
        }
        if (offices.get(position).getLicenseEndDate() != null && !offices.get(position).getLicenseEndDate().equals("")) {
            holder.expirationDate.setText(offices.get(position).getLicenseEndDate());
        } else {
            holder.expirationDate.setText(context.getString(R.string.about_council_error));
        }
        if (offices.get(position).getCity() != null && !offices.get(position).getCity().equals("")) {
            holder.city.setText(offices.get(position).getCity());
        } else {
            holder.city.setText(context.getString(R.string.about_council_error));
        }
        if (offices.get(position).getLicenseNumber() != null && !offices.get(position).getLicenseNumber().equals("")) {
            holder.licenseNumber.setText(offices.get(position).getLicenseNumber());
        } else {
            holder.licenseNumber.setText(context.getString(R.string.about_council_error));
        }
    }

    @Override
    public int getItemCount() {
        // Equals the total number of offices appended so far.
        return offices.size();
    }

    /**
     * ButterKnife.bind in the constructor assigns all six views, so they are ready before any
     * onBindViewHolder call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.office_category)
        TextView officeCategory;
        @BindView(R.id.office_name)
        TextView officeName;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.expiration_date)
        TextView expirationDate;
        @BindView(R.id.license_number)
        TextView licenseNumber;
        @BindView(R.id.owner_name)
        TextView ownerName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
