/*
 * A form for requesting a printing. It takes Arabic and English names, a phone number and an
 * address, and has the user choose a district and then a city from list dialogs the presenter
 * fills. The presenter is created in onViewCreated and fetches districts at once. Choosing a
 * district fetches that district's cities. Save checks that all six fields are filled and asks the
 * presenter to validate the phone number. A valid number opens a confirmation dialog whose OK
 * builds a PrintingBody and sends it. On success the screen closes at once if the app is in the
 * foreground, or else on the next onResume.
 */
package com.dradevo.sce.PrintingRequest;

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
import com.dradevo.sce.CustomViews.CustomDialogClass;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.PrintingRequest.presenter.IPrintingPresenter;
import com.dradevo.sce.PrintingRequest.presenter.IPrintingView;
import com.dradevo.sce.PrintingRequest.presenter.PrintingPresenter;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;
import com.dradevo.sce.models.printing.PrintingBody;

import java.util.ArrayList;
import java.util.List;

public class PrintingRequestFragment extends BaseFragment implements IPrintingView, AlertDialogList.OnCLicked, CustomDialogClass.OnDialogClicked {

    @BindView(R.id.arabic_name)
    EditText arabicName;
    @BindView(R.id.english_name)
    EditText englishName;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.area_of_reception)
    TextView areaOfReception;
    @BindView(R.id.city_of_reception)
    TextView cityOfReception;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    private IPrintingPresenter iPrintingPresenter;
    /**
     * Empty until the presenter answers. onDistrictClicked fetches the districts again while this
     * is still empty.
     */
    private ArrayList<DistrictListModel> districtListModels = new ArrayList<>();
    private ArrayList<CiteisListModel> citeisListModels = new ArrayList<>();
    private AlertDialogList alertDialogListDistrict;
    private AlertDialogList alertDialogListCities;
    /**
     * Id of the chosen district, set in onclcik. It is used to fetch cities, to build the city
     * dialog and in the request body. It stays null until a district is chosen.
     */
    private String regionId;
    private String cityId;
    /**
     * Set when a request succeeds while the app is in the background, so that onResume leaves the
     * screen. It is never reset.
     */
    private boolean isSubmitInBackground;

    public PrintingRequestFragment() {
    }

    public static PrintingRequestFragment getInstance() {
        PrintingRequestFragment printingRequestFragment = new PrintingRequestFragment();
        return printingRequestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_printing_request, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });

        iPrintingPresenter = new PrintingPresenter(this);
        // Districts are fetched right away, so the district dialog can already hold data by the
        // first tap.
        iPrintingPresenter.getDistrictList(MainActivity.getLanguage());
    }

    @Override
    public void onPrintingRequestSuccess(String response) {
        if (isAdded()) {

            // Going back while backgrounded can touch the fragment manager after its state is
            // saved, so the exit waits for onResume.
            if (MyLifecycleHandler.isApplicationInForeground())
                ((MainActivity) getActivity()).onBackPressed();
            else
                isSubmitInBackground = true;

            showToast(response);
        }
    }

    @Override
    public void onPrintingRequestFail(String errorMsg) {
        if (isAdded()) {
            // "400" is the presenter's marker for a network failure, so the user sees the
            // check-internet text instead.
            if ("400".equals(errorMsg))
                showToast(getString(R.string.check_internet));
            else
                showToast(errorMsg);
        }
    }

    /**
     * Called by the presenter after validatePhoneNumber. A valid number opens a dialog with this
     * fragment as its listener, so OK leads to onOkClicked.
     */
    @Override
    public void isValidKSANumber(boolean isValid) {

        if (isValid) {
            phoneNum.setError(null);
            CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.accepted_request), this, true);
            customDialogClass.show();
        } else {
            phoneNum.setError(getString(R.string.phone_num_error));
            showToast(getString(R.string.phone_num_error));
        }

    }

    @Override
    public void onGetDistrictSuccess(List<DistrictListModel> districtListModels) {
        // Requires that the presenter passes an ArrayList, because any other List type would fail
        // this cast.
        this.districtListModels = (ArrayList<DistrictListModel>) districtListModels;

        // The dialog is rebuilt with the new list and replaces any dialog onDistrictClicked made
        // from an empty list.
        alertDialogListDistrict = AlertDialogList.getInstance(this.districtListModels, DialogListKind.DISTRICT_LIST, this, "");

    }

    @Override
    public void onGetCitiesSuccess(List<CiteisListModel> citeisListModels) {
        this.citeisListModels = (ArrayList<CiteisListModel>) citeisListModels;
        // The city dialog is built for whatever regionId holds when the reply arrives.
        alertDialogListCities = AlertDialogList.getInstance(this.citeisListModels, DialogListKind.CITIES_LIST, this, regionId);
    }

    @Override
    public void onclcik(Object item, DialogListKind kind) {
        if (kind == DialogListKind.DISTRICT_LIST) {
            if (isAdded()) {
                areaOfReception.setText(((DistrictListModel) item).getDistrict());
                // Choosing a district clears the old city dialog, cities and city text, so a city
                // from another district cannot stay selected. cityId itself is not cleared, but the
                // empty city text blocks saving.
                iPrintingPresenter.getCitesList(MainActivity.getLanguage(), ((DistrictListModel) item).getDistrictId());
                regionId = ((DistrictListModel) item).getDistrictId();
                alertDialogListCities = null;
                citeisListModels = new ArrayList<>();
                cityOfReception.setText("");
            }
        } else if (kind == DialogListKind.CITIES_LIST) {

            if (isAdded()) {
                // item is cast according to kind, so the dialog must report the kind that matches
                // its items.
                cityId = ((CiteisListModel) item).getCityId();
                cityOfReception.setText(((CiteisListModel) item).getCity());

            }
        }
    }

    @OnClick(R.id.area_of_reception)
    void onDistrictClicked() {

        // Without a network the tap only shows a toast: nothing is fetched and no dialog opens.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.check_internet));
        } else {
            // The fetch is asynchronous, so the dialog below opens with the list held now, and
            // onGetDistrictSuccess later replaces the field with a new dialog.
            if (districtListModels.isEmpty())
                iPrintingPresenter.getDistrictList(MainActivity.getLanguage());

            if (alertDialogListDistrict == null) {
                alertDialogListDistrict = AlertDialogList.getInstance(districtListModels, DialogListKind.DISTRICT_LIST, this, "");
            }
            // The isAdded check stops a second tap from showing the same dialog fragment twice.
            if (!alertDialogListDistrict.isAdded()) {
                alertDialogListDistrict.show(getActivity().getFragmentManager(), "dialog_district");
            }
        }

    }

    @OnClick(R.id.city_of_reception)
    void onCityClicked() {
        // Whether a district is chosen is judged by the district text, not by regionId.
        if (areaOfReception.getText().toString().equals("")) {
            showToast(getString(R.string.select_region_first));
        } else if (!isNetworkAvailable()) {
            showToast(getString(R.string.check_internet));
        } else {
            // The cities are refetched while the chosen district's list has not arrived yet.
            if (citeisListModels.isEmpty())
                iPrintingPresenter.getCitesList(MainActivity.getLanguage(), regionId);

            if (alertDialogListCities == null) {
                alertDialogListCities = AlertDialogList.getInstance(citeisListModels, DialogListKind.CITIES_LIST, this, regionId);
            }
            if (!alertDialogListCities.isAdded()) {
                alertDialogListCities.show(getActivity().getFragmentManager(), "dialog_city");
            }
        }
    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        hideSoftKeyboard();
        // All six fields must differ from "". A value of only spaces passes, since nothing is
        // trimmed.
        if (arabicName.getText().toString().equals("") || englishName.getText().toString().equals("") ||
                areaOfReception.getText().toString().equals("") || cityOfReception.getText().toString().equals("") ||
                address.getText().toString().equals("") || phoneNum.getText().toString().equals("")) {
            showToast(getString(R.string.mandatory_field_error));
        } else {
            // The result does not come back from this call; it comes back through
            // isValidKSANumber.
            iPrintingPresenter.validatePhoneNumber(phoneNum.getText().toString());
        }

    }

    @Override
    public void onOkClicked() {
        // Fields are read when OK is pressed, so edits made while the dialog is open are sent.
        // regionId and cityId hold the last selections.
        PrintingBody printingBody = new PrintingBody(phoneNum.getText().toString(), arabicName.getText().toString(), englishName.getText().toString()
                , address.getText().toString(), regionId, cityId);

        // The access token is read from the cache each time a request is sent.
        iPrintingPresenter.onRequestPrinting(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), printingBody);
    }

    /**
     * Cancel only closes the dialog and leaves the form as it was.
     */
    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Completes the exit that onPrintingRequestSuccess put off while the app was in the
        // background.
        if (isSubmitInBackground)
            getActivity().onBackPressed();
    }
}
