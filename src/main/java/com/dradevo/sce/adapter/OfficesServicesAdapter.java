/*
 * Shows a list of offices or companies in a RecyclerView, drawing every row with one of two
 * layouts picked by a single adapter-wide view type. insertItems appends models and sets that
 * type. onCreateViewHolder inflates the matching holder, and onBindViewHolder fills its labels
 * with a fallback string for empty values. Each row shows its branches control only when the
 * branch count is a positive number. Clicks on the branches, cancel and stop controls pass the
 * row's office id, name and type id to the OnViewBranchesClick listener given to the constructor.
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

public class OfficesServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to load the fallback text resource while binding.
     */
    private Context context;
    private ArrayList<OfficesServicesModel> officesServicesModels;
    /**
     * One type for the whole list: 0 for the office layout, 1 for the company layout. It starts at
     * 0 until insertItems sets it.
     */
    private int viewType;
    /**
     * Called from the click listeners without a null check, so a null listener makes the first
     * control click throw.
     */
    private OnViewBranchesClick onViewBranchesClick;

    public OfficesServicesAdapter(Context context, OnViewBranchesClick onViewBranchesClick){
        this.context = context;
        officesServicesModels = new ArrayList<>();
        this.onViewBranchesClick = onViewBranchesClick;
    }

    /**
     * Adds the new models after any existing ones, then replaces the view type for every row, the
     * rows added earlier included. Calling it with 1 after loading rows with 0 redraws all rows in
     * the company layout. Each notify call covers the whole list from position 0 to the new size,
     * not just the appended range.
     */
    public void insertItems(List<OfficesServicesModel> officesServicesModels, int viewType) {
        this.officesServicesModels.addAll(officesServicesModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, this.officesServicesModels.size());
        notifyItemRangeInserted(0, this.officesServicesModels.size());
        this.viewType = viewType;

    }

    /**
     * Empties the list but keeps the current view type for the next insert.
     */
    public void clearItems() {
        officesServicesModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 gets the company layout and holder. Type 0 and any other value get the office
        // layout, so an unknown type still yields a usable MyViewHolder.
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offcies_services_item, parent, false);
                holder = new OfficesServicesAdapter.MyViewHolder(itemView);
                break;
            case 1:
                View secondItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.companies_services_item, parent, false);
                holder = new OfficesServicesAdapter.MySecondHolder(secondItemView);
                break;
            default:
                View defaultItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offcies_services_item, parent, false);
                holder = new OfficesServicesAdapter.MyViewHolder(defaultItemView);
                break;
        }
        return holder;
    }

    /**
     * Holds the office row's labels and its three action controls. ButterKnife fills these fields
     * through the matching binding class, so they must not be private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.office_name)
        TextView officeName;
        @BindView(R.id.office_category_value)
        TextView officeCategory;
        @BindView(R.id.license_number_value)
        TextView licenseNumber;
        @BindView(R.id.office_status_value)
        TextView officeStatus;
        @BindView(R.id.city_value)
        TextView city;
        @BindView(R.id.director_value)
        TextView director;
        @BindView(R.id.office_expiration_value)
        TextView officeExpiration;
        @BindView(R.id.stop_request)
        TextView stopRequest;
        @BindView(R.id.cancel_request)
        TextView cancelRequest;
        @BindView(R.id.show_branches)
        TextView showBranches;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the company row's labels and the branches view. Unlike the office row, it has a branch
     * count label and no cancel or stop actions.
     */
    class MySecondHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.office_name)
        TextView officeName;
        @BindView(R.id.office_category_value)
        TextView officeCategory;
        @BindView(R.id.license_number_value)
        TextView licenseNumber;
        @BindView(R.id.office_status_value)
        TextView officeStatus;
        @BindView(R.id.expiration_date_value)
        TextView officeExpiration;
        @BindView(R.id.num_of_branches_value)
        TextView numOfBranches;
        @BindView(R.id.branches)
        View branches;


        MySecondHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The switch reads the holder's own type, not the adapter field, so it matches the layout
        // the holder was inflated with. A type other than 0 or 1 matches no case, and its row is
        // left as inflated.
        switch (holder.getItemViewType()) {
            case 0:
                final MyViewHolder myHolder = (MyViewHolder) holder;
                // Every label follows the same rule: a null or empty value shows the
                // about_council_error string. Because holders are recycled, each label is set on
                // every bind so no text from an earlier row remains.
                if (officesServicesModels.get(position).getOfficeName() != null && !officesServicesModels.get(position).getOfficeName().equals("")) {
                    myHolder.officeName.setText(officesServicesModels.get(position).getOfficeName());
                } else {
                    myHolder.officeName.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getCity() != null && !officesServicesModels.get(position).getCity().equals("")) {
                    myHolder.city.setText(officesServicesModels.get(position).getCity());
                } else {
                    myHolder.city.setText(context.getString(R.string.about_council_error));
                }


                if (officesServicesModels.get(position).getStatus() != null && !officesServicesModels.get(position).getStatus().equals("")) {
                    myHolder.officeStatus.setText(officesServicesModels.get(position).getStatus());
                } else {
                    myHolder.officeStatus.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getLicenseNumber() != null && !officesServicesModels.get(position).getLicenseNumber().equals("")) {
                    myHolder.licenseNumber.setText(officesServicesModels.get(position).getLicenseNumber());
                } else {
                    myHolder.licenseNumber.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getLicenseEndDate() != null && !officesServicesModels.get(position).getLicenseEndDate().equals("")) {
                    // String.valueOf only turns the non-null end date into text; the null case
                    // goes to the fallback branch.
                    myHolder.officeExpiration.setText(String.valueOf(officesServicesModels.get(position).getLicenseEndDate()));
                } else {
                    myHolder.officeExpiration.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getOfficeManager() != null && !officesServicesModels.get(position).getOfficeManager().equals("")) {
                    myHolder.director.setText(officesServicesModels.get(position).getOfficeManager());
                } else {
                    myHolder.director.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getOfficeType() != null && !officesServicesModels.get(position).getOfficeType().equals("")) {
                    // The office type text goes to the category label, while the click callbacks
                    // pass getOfficeTypeId, a separate value.
                    myHolder.officeCategory.setText(officesServicesModels.get(position).getOfficeType());
                } else {
                    myHolder.officeCategory.setText(context.getString(R.string.about_council_error));
                }

                // A null, empty or non-numeric getNumberOfBranches, or a count of 0 or less, hides
                // the button; only digits are parsed.
                if (!String.valueOf(officesServicesModels.get(position).getNumberOfBranches()).matches("\\d{1,9}") || Integer.parseInt(officesServicesModels.get(position).getNumberOfBranches()) <= 0) {
                    // Reached when the count fails the one-to-nine-digit pattern or parses to 0.
                    // Nine digits cap the value at 999999999, so parseInt cannot overflow. A null
                    // count turns into the text "null" and fails the pattern before parseInt runs.
                    // Both branches set visibility so a recycled holder never keeps the last row's
                    // state.
                    myHolder.showBranches.setVisibility(View.GONE);
                } else {
                    myHolder.showBranches.setVisibility(View.VISIBLE);
                }

                // The listener is replaced on every bind. It reads the position when clicked
                // through getAdapterPosition, so it uses the row's current position rather than
                // the one it was bound at.
                myHolder.showBranches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewBranchesClick.onViewBranchesClicked(officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeId(), officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeName());
                    }
                });

                // The cancel and stop controls are never hidden. Each passes the office id, name
                // and type id of the clicked row to its own callback.
                myHolder.cancelRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewBranchesClick.onCancelClicked(officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeId(), officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeName(), officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeTypeId());
                    }
                });

                myHolder.stopRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewBranchesClick.onStopClicked(officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeId(), officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeName(), officesServicesModels.get(myHolder.getAdapterPosition()).getOfficeTypeId());
                    }
                });

                break;
            case 1:
                final MySecondHolder secondHolder = (MySecondHolder) holder;
                if (officesServicesModels.get(position).getOfficeName() != null && !officesServicesModels.get(position).getOfficeName().equals("")) {
                    secondHolder.officeName.setText(officesServicesModels.get(position).getOfficeName());
                } else {
                    secondHolder.officeName.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getOfficeType() != null && !officesServicesModels.get(position).getOfficeType().equals("")) {
                    secondHolder.officeCategory.setText(officesServicesModels.get(position).getOfficeType());
                } else {
                    secondHolder.officeCategory.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getStatus() != null && !officesServicesModels.get(position).getStatus().equals("")) {
                    secondHolder.officeStatus.setText(officesServicesModels.get(position).getStatus());
                } else {
                    secondHolder.officeStatus.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getLicenseNumber() != null && !officesServicesModels.get(position).getLicenseNumber().equals("")) {
                    secondHolder.licenseNumber.setText(officesServicesModels.get(position).getLicenseNumber());
                } else {
                    secondHolder.licenseNumber.setText(context.getString(R.string.about_council_error));
                }

                if (officesServicesModels.get(position).getLicenseEndDate() != null && !officesServicesModels.get(position).getLicenseEndDate().equals("")) {
                    secondHolder.officeExpiration.setText(String.valueOf(officesServicesModels.get(position).getLicenseEndDate()));
                } else {
                    secondHolder.officeExpiration.setText(context.getString(R.string.about_council_error));
                }

                // The text check guards only the label; the parse below checks the same value
                // for digits on its own.
                if (officesServicesModels.get(position).getNumberOfBranches() != null && !officesServicesModels.get(position).getNumberOfBranches().equals("")) {
                    // The count is shown as raw text, so a value such as "abc" appears in the
                    // label even though the check below hides the branches view.
                    secondHolder.numOfBranches.setText(officesServicesModels.get(position).getNumberOfBranches());
                } else {
                    secondHolder.numOfBranches.setText(context.getString(R.string.about_council_error));
                }

                // Same parse as the office row: "0", "-1" or "" hides the branches view, "3" shows it.
                if (!String.valueOf(officesServicesModels.get(position).getNumberOfBranches()).matches("\\d{1,9}") || Integer.parseInt(officesServicesModels.get(position).getNumberOfBranches()) <= 0) {
                    secondHolder.branches.setVisibility(View.GONE);
                } else {
                    secondHolder.branches.setVisibility(View.VISIBLE);
                }

                // Company rows have no cancel or stop controls. Only the branches view reports a
                // click, with the row's office id and name read at click time.
                secondHolder.branches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewBranchesClick.onViewBranchesClicked(officesServicesModels.get(secondHolder.getAdapterPosition()).getOfficeId(), officesServicesModels.get(secondHolder.getAdapterPosition()).getOfficeName());
                    }
                });

                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row reports the same type, the one set by the last
        // insertItems.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return officesServicesModels.size();
    }

    /**
     * Receives row actions from both layouts. The officeType argument of the cancel and stop
     * callbacks carries the model's getOfficeTypeId value.
     */
    public interface OnViewBranchesClick {
        void onViewBranchesClicked(String officeID, String officeName);

        void onCancelClicked(String officeID, String officeName, String officeType);

        void onStopClicked(String officeID, String officeName, String officeType);
    }
}
