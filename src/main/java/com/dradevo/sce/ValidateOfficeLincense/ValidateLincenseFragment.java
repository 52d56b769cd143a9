/*
 * Lets the user pick an office type and enter a license number, then opens a search result screen
 * with them. When the view is created it shows the loading indicator and asks the presenter for
 * the office types in the current language; the presenter answers through onGetOfficeTypes or
 * onGetOfficeTypesFail. A successful answer builds a list dialog that the category field opens,
 * and a pick in that dialog stores the chosen model and shows its name. The search button reads
 * that stored model's id together with the typed number, so a type must be picked before
 * searching.
 */
package com.dradevo.sce.ValidateOfficeLincense;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Search_result.SearchResultFragment;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.ValidateOfficeLincense.presenter.IValidateOfficePresenter;
import com.dradevo.sce.ValidateOfficeLincense.presenter.IValidateOfficeView;
import com.dradevo.sce.ValidateOfficeLincense.presenter.ValidateOfficePresenter;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ValidateLincenseFragment extends BaseFragment implements IValidateOfficeView, AlertDialogList.OnCLicked {
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.office_category)
    TextView officeCategory;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.license_number)
    EditText licenseNumber;
    IValidateOfficePresenter iValidateOfficePresenter;
    /**
     * The office type last picked in the dialog; it stays null until onclcik receives one, and the
     * search reads its id.
     */
    OfficeTypsModel officeTypsModel;
    ArrayList<OfficeTypsModel> officeTypsModels;
    /**
     * Built only after a successful fetch; while it is null, tapping the category field requests
     * the types again instead of opening a dialog.
     */
    AlertDialogList alertDialogList;

    public static ValidateLincenseFragment getInstance() {
        ValidateLincenseFragment validateLincenseFragment = new ValidateLincenseFragment();
        return validateLincenseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validate_lincense, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        // Stays visible until the presenter reports either the office type list or a failure.
        loading.setVisibility(View.VISIBLE);
        iValidateOfficePresenter = new ValidateOfficePresenter(this);
        iValidateOfficePresenter.getOfficeTypes(MainActivity.getLanguage());
    }

    @Override
    public void onValidateOfficeSuccess(ValidateLincenseModel validateLincenseModel) {

    }

    @Override
    public void onValidateOfficeFail(String errorMsg) {
        if (isAdded()) {
            // A message of "400" is the presenters' marker for a connectivity failure, not server
            // text; isAdded guards getString and the toast, since the answer can arrive after the
            // fragment is detached.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }

    @Override
    public void onGetOfficeTypes(List<OfficeTypsModel> officeTypsModel) {
        loading.setVisibility(View.GONE);
        // The cast requires the list from the presenter to be an ArrayList; each new list replaces
        // the dialog, so a later fetch rebuilds it.
        officeTypsModels = (ArrayList<OfficeTypsModel>) officeTypsModel;
        alertDialogList=AlertDialogList.getInstance(officeTypsModels, DialogListKind.OFFICE_TYPES, this, "");

    }

    @Override
    public void onGetOfficeTypesFail(String errorMsg) {
        // The indicator is hidden even when the fragment is no longer added; only the toast
        // depends on isAdded.
        loading.setVisibility(View.GONE);
        if (isAdded()) {
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }

    @OnClick(R.id.office_category)
    void onOfficeCategoryClicked() {
        if (alertDialogList != null) {
            alertDialogList.show(getActivity().getFragmentManager(), "dialog");
        } else {
            // The refetch neither shows the indicator nor opens the dialog; once the list arrives,
            // another tap opens it.
            iValidateOfficePresenter.getOfficeTypes(MainActivity.getLanguage());
        }
    }

    @OnClick(R.id.search)
    void onSearchClicked() {
        if (!officeCategory.getText().equals("") && !licenseNumber.getText().toString().equals("")) {
            hideSoftKeyboard();
            // The first and last search arguments are empty strings; the office type id comes from
            // the model stored by the last dialog pick.
            FragmentState fragment = new FragmentState(SearchResultFragment.getInstance("", licenseNumber.getText().toString(), officeTypsModel.getOfficeTypeId(), ""), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
        } else {
            showToast(getString(R.string.mandatory_field_error));
        }
    }

    @Override
    public void onclcik(Object item, DialogListKind kind) {
        // Picks from other list kinds are ignored, so only an office type pick updates the stored
        // model and the field text.
        if (kind == DialogListKind.OFFICE_TYPES) {
            this.officeTypsModel = (OfficeTypsModel) item;
            this.officeCategory.setText(((OfficeTypsModel) item).getOfficeType());
        }
    }
}
