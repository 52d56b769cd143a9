/*
 * Shows a list picker in a dialog for one of several kinds of lookup data: districts, cities,
 * membership degrees, ticket case types, receipt places, renewal durations or office types. A
 * caller builds it with getInstance and passes either a ready list or an empty one. When the list
 * is empty, onViewCreated asks the matching presenter to fetch it, and the presenter answers
 * through one of the view callbacks, which feed the same adapter the recycler view shows. Tapping
 * an item dismisses the dialog and hands the item and its kind to the static listener.
 */
package com.dradevo.sce.CustomViews;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradevo.sce.CancelOffice.presenter.CancelOfficePresenter;
import com.dradevo.sce.CancelOffice.presenter.ICancelOfficePresenter;
import com.dradevo.sce.CancelOffice.presenter.ICancelOfficeView;
import com.dradevo.sce.Courses.search.presenter.ISearchCoursesPresenter;
import com.dradevo.sce.Courses.search.presenter.ISearchCoursesView;
import com.dradevo.sce.Courses.search.presenter.SearchCoursesPresenter;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewOffice.presenter.IRenewOfficePresenter;
import com.dradevo.sce.RenewOffice.presenter.IRenewOfficeView;
import com.dradevo.sce.RenewOffice.presenter.RenewOfficePresenter;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.ISubmitTicketPresenter;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.ISubmitTicketView;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.SubmitTicketPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsView;
import com.dradevo.sce.UpgradeMembership.presenter.MembershipLevelsPresenter;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.OfficeListDialogAdapter;
import com.dradevo.sce.models.CancelOffice.CanCancelModel;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;
import com.dradevo.sce.models.renewOffice.CanRenewModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogList extends DialogFragment implements OfficeListDialogAdapter.OnItemClicked,
        ISearchCoursesView, IMembershipLevelsView, ISubmitTicketView, ICancelOfficeView, IRenewOfficeView {

    /**
     * Bundle keys for the arguments written by getInstance and read back in onViewCreated.
     */
    private static String OFFICE_LIST = "office_list";
    private static String MODEL_TYPE = "model_type";
    private static String DISTRICT_ID = "district_id";
    /**
     * Kept static, not in the arguments, so every instance shares it and the latest getInstance
     * call decides which listener receives clicks.
     */
    private static OnCLicked onCLicked;
    RecyclerView recyclerView;
    /**
     * Views looked up in onViewCreated; the success callbacks hide the loading indicator, and
     * onGetListsFail shows the error card.
     */
    AVLoadingIndicatorView loading;
    CardView cardViewError;
    DialogListKind dialogListKind;
    private String selectedItem = null;
    /**
     * Raw list of model objects; its element type depends on dialogListKind.
     */
    private List officeTypsModels;
    private OfficeListDialogAdapter officeListDialogAdapter;
    private ISearchCoursesPresenter iSearchCoursesPresenter;
    private String districtId;
    private IMembershipLevelsPresenter iMembershipLevelsPresenter;
    private ISubmitTicketPresenter iSubmitTicketPresenter;
    private ICancelOfficePresenter cancelOfficePresenter;
    private IRenewOfficePresenter renewOfficePresenter;

    /**
     * Stores the list, kind and district id as arguments so they are restored with the fragment;
     * the district id is read only for the CITIES_LIST and DURATION requests.
     */
    public static AlertDialogList getInstance(ArrayList<?> officeTypsModels, DialogListKind kind,
                                              OnCLicked onCLicked, String districtId) {
        AlertDialogList alertDialogList = new AlertDialogList();
        Bundle args = new Bundle();
        args.putSerializable(OFFICE_LIST, officeTypsModels);
        args.putSerializable(MODEL_TYPE, kind);
        args.putString(DISTRICT_ID, districtId);
        alertDialogList.setArguments(args);
        AlertDialogList.onCLicked = onCLicked;
        return alertDialogList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_list, container, false);

        // Makes the dialog window's background transparent; the null check skips this when the
        // dialog has no window.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        loading = (AVLoadingIndicatorView) view.findViewById(R.id.loading);
        cardViewError = (CardView) view.findViewById(R.id.card_view_error);

        // Presenters are built on each view creation and all report back to this fragment, which
        // is why it implements their view interfaces.
        iSubmitTicketPresenter = new SubmitTicketPresenter(this);
        iSearchCoursesPresenter = new SearchCoursesPresenter(this);
        iMembershipLevelsPresenter = new MembershipLevelsPresenter(this);
        cancelOfficePresenter = new CancelOfficePresenter(this);
        renewOfficePresenter = new RenewOfficePresenter(this);

        officeTypsModels = (List) bundle.getSerializable(OFFICE_LIST);
        // The kind selects the request below, is passed to the adapter, and comes back through
        // onItemClicked.
        dialogListKind = (DialogListKind) bundle.getSerializable(MODEL_TYPE);
        districtId = bundle.getString(DISTRICT_ID);
        // Fetching happens only when no list was passed in; a non-empty list is shown as given
        // without any request.
        if (officeTypsModels == null || officeTypsModels.isEmpty()) {
            loading.setVisibility(View.VISIBLE);
            // Each fetching kind goes to a different presenter; a kind not listed here starts no
            // request.
            if (dialogListKind == DialogListKind.DISTRICT_LIST) {
                iSearchCoursesPresenter.getDistrictList(MainActivity.getLanguage());
            } else if (dialogListKind == DialogListKind.CITIES_LIST) {
                iSearchCoursesPresenter.getCitesList(MainActivity.getLanguage(), districtId);
            } else if (dialogListKind == DialogListKind.DEGREES) {
                // The DEGREES, CASES_TYPE, PLACES and DURATION requests need the cached access
                // token; district and city lookups are sent without one.
                iMembershipLevelsPresenter.onRequestMembershipLevels(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getActivity()).getToken().getAccessToken());
            } else if (dialogListKind == DialogListKind.CASES_TYPE) {
                iSubmitTicketPresenter.onGetCasesTypes(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getActivity()).getToken().getAccessToken());
            } else if (dialogListKind == DialogListKind.PLACES) {
                cancelOfficePresenter.onGetPlaceReceipt(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getActivity()).getToken().getAccessToken());
            } else if (dialogListKind == DialogListKind.DURATION) {
                renewOfficePresenter.canRenewOffice(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getActivity()).getToken().getAccessToken(), districtId);
            }
        }


        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Created once per fragment instance; a rebuilt view reuses the existing adapter.
        if (officeListDialogAdapter == null) {
            officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
        }

        // Inserts the passed list; items fetched by a presenter are added later to this same
        // adapter by the success callbacks.
        officeListDialogAdapter.insertItems(officeTypsModels);

        recyclerView.setAdapter(officeListDialogAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onItemClicked(Object item, DialogListKind kind) {
        // Only office types record the selected name; other kinds pass the item on unchanged.
        if (kind == DialogListKind.OFFICE_TYPES) {
            OfficeTypsModel officeTypsModel = (OfficeTypsModel) item;
            selectedItem = officeTypsModel.getOfficeType();
        }
        // Closes the dialog first, then calls the static listener, which must have been set by
        // getInstance.
        dismiss();
        onCLicked.onclcik(item, kind);
    }


    @Override
    public void onGetDistrictSuccess(List<DistrictListModel> districtListModels) {
        // A reply can arrive after the dialog has been dismissed, and isAdded skips the update
        // then. Each success callback follows this pattern: hide loading, make sure an adapter
        // exists, add the items.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            officeListDialogAdapter.insertItems(districtListModels);
        }
    }

    @Override
    public void onGetCitiesSuccess(List<CiteisListModel> citeisListModels) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            officeListDialogAdapter.insertItems(citeisListModels);
        }
    }

    /**
     * No kind in this dialog requests genders, so this callback does nothing.
     */
    @Override
    public void onGetGenderSuccess(List<GenderModel> genderModels) {
    }

    @Override
    public void onGetListsFail(String error) {
        // Reveals the error card; the error text itself is not shown.
        cardViewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetMembershipLevelsSuccess(List<MemberShipLevelsModel> memberShipLevelsModel) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            // A null membership list closes the dialog instead of showing an empty picker.
            if (memberShipLevelsModel != null)
                officeListDialogAdapter.insertItems(memberShipLevelsModel);
            else
                dismiss();
        }
    }

    /**
     * The remaining failure and action callbacks are empty, so these events change nothing in the
     * dialog.
     */
    @Override
    public void onGetMembershipLevelsFailed(String errorMsg) {

    }

    @Override
    public void onSubmitSuccess(String msg) {

    }

    @Override
    public void onSubmitFailed(String errorMsg) {

    }

    @Override
    public void onGetCasesTypesSuccess(List<CasesTypeModel> casesTypeModels) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            officeListDialogAdapter.insertItems(casesTypeModels);
        }
    }

    @Override
    public void onCanCancelRequestSuccess(CanCancelModel canCancelModel) {

    }

    @Override
    public void onCanCancelRequestFailed(String msg) {

    }

    @Override
    public void onGetPlaceReceiptSuccess(List<PlaceReceiptLicenseModel> placeReceiptLicenseModel) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            officeListDialogAdapter.insertItems(placeReceiptLicenseModel);
        }
    }

    @Override
    public void onGetPlaceReceiptFailed(String msg) {

    }

    @Override
    public void onCancelOfficeSuccess(String msg) {

    }

    @Override
    public void onCancelOfficeFail(String msg) {

    }

    @Override
    public void onCheckCanRenewSuccess(CanRenewModel canRenewModel) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if (officeListDialogAdapter == null)
                officeListDialogAdapter = new OfficeListDialogAdapter(getActivity(), this, dialogListKind);
            // For DURATION the items are the renewal periods inside the can-renew reply, not the
            // reply itself.
            officeListDialogAdapter.insertItems(canRenewModel.getRenewalPeriod());
        }
    }

    @Override
    public void onCheckCanRenewFailed(String msg) {

    }

    @Override
    public void onRenewOfficeSuccess(String requestID) {

    }

    @Override
    public void onRenewOfficeFail(String msg) {

    }

    @Override
    public void onUploadSuccess(String msg) {

    }

    @Override
    public void onUploadFail(String msg) {

    }

    /**
     * Generic so a caller can type the item it expects; the kind tells which model class the item
     * is, for example OfficeTypsModel for OFFICE_TYPES.
     */
    public interface OnCLicked<T> {
        void onclcik(T item, DialogListKind kind);
    }
}
