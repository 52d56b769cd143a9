/*
 * Drives a single-choice dialog list in which each row is a radio button. The label comes from one
 * of several model types, chosen by the DialogListKind given at construction. insertItems replaces
 * the rows. onBindViewHolder casts each item to the type matching the kind and checks the button
 * only at lastCheckedPosition. A tap in MyViewHolder moves that position, redraws all rows and
 * hands the tapped item and kind to OnItemClicked. The kind must match the element type of the
 * inserted list, or the cast in onBindViewHolder fails.
 */
package com.dradevo.sce.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.GeneralSearchModel;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.OfficesServices.ServicesTypes;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;
import com.dradevo.sce.models.language.LanguageModel;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;
import com.dradevo.sce.models.renewOffice.RenewalPeriod;

import java.util.ArrayList;
import java.util.List;

public class OfficeListDialogAdapter extends RecyclerView.Adapter<OfficeListDialogAdapter.MyViewHolder> {
    /**
     * Copy of the inserted items. Its size gives the item count and decides which row hides its
     * separator.
     */
    private List officeTypsModels = new ArrayList<>();
    /**
     * The list last passed to insertItems, held as given. Labels and click results are read from
     * it.
     */
    private List<?> officeTypsModel = new ArrayList<>();
    private Context context;
    /**
     * NO_POSITION means nothing is checked, because no position ever equals it.
     */
    private int lastCheckedPosition = RecyclerView.NO_POSITION;
    private OnItemClicked onItemClicked;
    private DialogListKind kind;

    public OfficeListDialogAdapter(Context context, OnItemClicked onItemClicked, DialogListKind kind) {

        this.context = context;
        this.onItemClicked = onItemClicked;
        this.kind = kind;
        // For these four kinds the first row starts out checked; all other kinds start with
        // nothing checked.
        if (kind == DialogListKind.SEARCH_KIND || kind == DialogListKind.LANG || kind == DialogListKind.SERVICES_TYPES ||
                kind == DialogListKind.NOTIFICATION)
            lastCheckedPosition = 0;

    }

    /**
     * Replaces rather than appends, because clear runs before addAll, so inserting 4 items after 6
     * leaves 4 rows. The reference to the argument is stored last, after the notify calls.
     */
    public void insertItems(List<?> newOfficeTypsModels) {
        officeTypsModels.clear();
        officeTypsModels.addAll(newOfficeTypsModels);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, newOfficeTypsModels.size());
        notifyItemRangeInserted(0, newOfficeTypsModels.size());
        officeTypsModel = newOfficeTypsModels;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the label getter differs between kinds, and NOTIFICATION reuses LanguageModel like
        // LANG. For a kind not listed here, the button keeps whatever text and checked state the
        // recycled view had.
        if (kind == DialogListKind.OFFICE_TYPES) {
            holder.officeCategoryItem.setText(((OfficeTypsModel) officeTypsModel.get(position)).getOfficeType());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.DISTRICT_LIST) {
            holder.officeCategoryItem.setText(((DistrictListModel) officeTypsModel.get(position)).getDistrict());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.CITIES_LIST) {
            holder.officeCategoryItem.setText(((CiteisListModel) officeTypsModel.get(position)).getCity());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.SEARCH_KIND) {
            holder.officeCategoryItem.setText(((GeneralSearchModel) officeTypsModel.get(position)).getSearchKind());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.GENDER) {
            holder.officeCategoryItem.setText(((GenderModel) officeTypsModel.get(position)).getName());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.DEGREES) {
            holder.officeCategoryItem.setText(((MemberShipLevelsModel) officeTypsModel.get(position)).getName());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.LANG) {
            holder.officeCategoryItem.setText(((LanguageModel) officeTypsModel.get(position)).getLanguageName());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.SERVICES_TYPES) {
            holder.officeCategoryItem.setText(((ServicesTypes) officeTypsModel.get(position)).getType());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.CASES_TYPE) {
            holder.officeCategoryItem.setText(((CasesTypeModel) officeTypsModel.get(position)).getLabel());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.PLACES) {
            holder.officeCategoryItem.setText(((PlaceReceiptLicenseModel) officeTypsModel.get(position)).getLabel());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        } else if (kind == DialogListKind.DURATION) {
            holder.officeCategoryItem.setText(((RenewalPeriod) officeTypsModel.get(position)).getLabel());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        }else  if (kind == DialogListKind.NOTIFICATION) {
            holder.officeCategoryItem.setText(((LanguageModel) officeTypsModel.get(position)).getLanguageName());
            holder.officeCategoryItem.setChecked(position == lastCheckedPosition);
        }

        // Hides the separator under the last row only. With 3 items, position 2 hides it while
        // positions 0 and 1 show it. Both branches are needed because rows are recycled.
        if (position == officeTypsModels.size() - 1)
            holder.seperator.setVisibility(View.GONE);
        else holder.seperator.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return officeTypsModels.size();
    }

    /**
     * Generic callback. The adapter holds it raw, so the item arrives as whatever element type was
     * inserted.
     */
    public interface OnItemClicked<T> {
        void onItemClicked(T item, DialogListKind kind);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seperator)
        View seperator;

        @BindView(R.id.office_category_item)
        AppCompatRadioButton officeCategoryItem;

         MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set once per holder rather than per bind, so it reads the holder's current position
            // at tap time.
            officeCategoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastCheckedPosition = getAdapterPosition();
                    // Rebinding every row unchecks the previous choice, since each bind compares
                    // its position with lastCheckedPosition.
                    notifyItemRangeChanged(0, officeTypsModels.size());
                    onItemClicked.onItemClicked(officeTypsModel.get(getAdapterPosition()), kind);
                }
            });
        }
    }


}
