/*
 * Office search screen with three modes held in searchId: "1" general, "2" by office name, "3" by
 * license number. The mode decides which inputs are visible and what the search button sends. On
 * view creation the screen asks the presenter for districts and office types, and each success
 * callback builds a picker dialog. Picking a district fetches that district's cities, and their
 * callback builds the city dialog. Picks come back through onclcik and are kept in instance
 * fields, so a view recreated on the same instance can restore the office type and the mode. The
 * search button checks the fields the mode needs and then pushes a SearchResultFragment onto the
 * home tab.
 */
package com.dradevo.sce.SearchOffice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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
import com.dradevo.sce.SearchOffice.presenter.ISearchOfficePresenter;
import com.dradevo.sce.SearchOffice.presenter.ISearchOfficeView;
import com.dradevo.sce.SearchOffice.presenter.SearchOfficePresenter;
import com.dradevo.sce.Search_result.SearchResultFragment;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.models.GeneralSearchModel;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.ArrayList;
import java.util.List;

public class SearchOfficeFragment extends BaseFragment implements ISearchOfficeView, AlertDialogList.OnCLicked {
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.choose_district)
    TextView districtName;
    @BindView(R.id.choose_city)
    TextView cityName;
    @BindView(R.id.office_category)
    TextView officeCategory;
    @BindView(R.id.general_search)
    TextView generalSearch;

    @BindView(R.id.search_hint)
    TextView searchHint;
    @BindView(R.id.license_number_or_office_name)
    EditText LicenseNumberOrOfficeName;

    @BindView(R.id.district_container)
    CardView districtContainer;
    @BindView(R.id.city_container)
    CardView cityContainer;
    @BindView(R.id.office_container)
    CardView officeContainer;


    private ISearchOfficePresenter iSearchOfficePresenter;

    private AlertDialogList alertDialogListDistrict;
    private AlertDialogList alertDialogListCities;
    private AlertDialogList alertDialogListOffices;

    /**
     * Null means no office type was chosen, and the search then sends an empty office type id.
     */
    private OfficeTypsModel selectedOfficeType;

    private ArrayList<DistrictListModel> districtListModels = new ArrayList<>();
    private ArrayList<CiteisListModel> citeisListModels = new ArrayList<>();
    private ArrayList<OfficeTypsModel> officeTypsModels = new ArrayList<>();
    private ArrayList<GeneralSearchModel> searchKind = new ArrayList<>();
    private AlertDialogList alertGeneralSearch;
    /**
     * Current mode, "1" to "3". onActivityCreated sets it to "1" when it is still null, and
     * afterwards only a pick in the search-kind dialog changes it.
     */
    private String searchId;
    /**
     * Id of the picked district, used when requesting cities and when building the city dialog.
     */
    private String districtId;
    /**
     * Id of the picked city, sent as the last argument of a mode 1 search.
     */
    private String cityId;

    /**
     * Takes no arguments, so every field starts empty or null.
     */
    public static SearchOfficeFragment getInstance() {
        SearchOfficeFragment searchOfficeFragment = new SearchOfficeFragment();
        return searchOfficeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_office, container, false);
        // Fills the @BindView fields and attaches the @OnClick handlers; until this runs the view
        // fields are null.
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
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                hideSoftKeyboard();
                ((MainActivity)getActivity()).onBackPressed();
            }
        });
        iSearchOfficePresenter = new SearchOfficePresenter(this);
        // Both lists are requested on every view creation, even when they are already loaded, and
        // the dialogs are rebuilt when the results arrive.
        iSearchOfficePresenter.getDistrictList(MainActivity.getLanguage());
        iSearchOfficePresenter.getOfficesTypeList(MainActivity.getLanguage());
        // The guard keeps the three search kinds from being added a second time when the view is
        // recreated on the same instance.
        if (searchKind.isEmpty()) {
            searchKind.add(new GeneralSearchModel(getString(R.string.general_search), "1"));
            searchKind.add(new GeneralSearchModel(getString(R.string.by_office_name), "2"));
            searchKind.add(new GeneralSearchModel(getString(R.string.by_license_number), "3"));
        }

        // An office type chosen earlier is kept on the instance and still sent, so its label is
        // shown again on the new view.
        if (selectedOfficeType != null) {
            officeCategory.setText(selectedOfficeType.getOfficeType());
        }

        // Reapplies the mode's layout on a recreated view, and unlike onclcik it also resets the
        // mode label. On a first creation searchId is still null here, because onActivityCreated
        // runs later, so the layout's default visibility applies.
        if (searchId != null) {
            switch (searchId) {
                case "1":
                    LicenseNumberOrOfficeName.setVisibility(View.GONE);
                    searchHint.setVisibility(View.GONE);
                    cityContainer.setVisibility(View.VISIBLE);
                    districtContainer.setVisibility(View.VISIBLE);
                    officeContainer.setVisibility(View.VISIBLE);
                    generalSearch.setText(getString(R.string.general_search));
                    LicenseNumberOrOfficeName.setText("");
                    break;
                case "2":
                    LicenseNumberOrOfficeName.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.VISIBLE);
                    cityContainer.setVisibility(View.GONE);
                    districtContainer.setVisibility(View.GONE);
                    officeContainer.setVisibility(View.GONE);
                    searchHint.setText(getString(R.string.office_name));
                    generalSearch.setText(getString(R.string.by_office_name));
                    LicenseNumberOrOfficeName.setText("");
                    LicenseNumberOrOfficeName.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case "3":
                    LicenseNumberOrOfficeName.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.VISIBLE);
                    cityContainer.setVisibility(View.GONE);
                    districtContainer.setVisibility(View.GONE);
                    officeContainer.setVisibility(View.GONE);
                    searchHint.setText(getString(R.string.license_number));
                    generalSearch.setText(getString(R.string.by_license_number));
                    LicenseNumberOrOfficeName.setText("");
                    LicenseNumberOrOfficeName.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        }
    }

    @Override
    public void onGetDistrictSuccess(List<DistrictListModel> districtListModels) {
        // The cast expects the presenter to hand over an ArrayList. The stored list lets the
        // district click skip refetching.
        this.districtListModels = (ArrayList<DistrictListModel>) districtListModels;
        alertDialogListDistrict = AlertDialogList.getInstance(this.districtListModels, DialogListKind.DISTRICT_LIST, this, "");
    }

    @Override
    public void onGetCitiesSuccess(List<CiteisListModel> citeisListModels) {
        this.citeisListModels = (ArrayList<CiteisListModel>) citeisListModels;
        // The city dialog receives districtId as it stands when the response arrives.
        alertDialogListCities = AlertDialogList.getInstance(this.citeisListModels, DialogListKind.CITIES_LIST, this, districtId);


    }

    @Override
    public void onGetOfficesTypeSuccess(List<OfficeTypsModel> officeTypsModels) {
        this.officeTypsModels = (ArrayList<OfficeTypsModel>) officeTypsModels;

        alertDialogListOffices = AlertDialogList.getInstance(this.officeTypsModels, DialogListKind.OFFICE_TYPES, this, "");

    }

    /**
     * Load errors are ignored. A failed load leaves its list empty, so the next click on that
     * picker requests it again.
     */
    @Override
    public void onFail(String errorMsg) {

    }

    @Override
    public void onclcik(Object item, DialogListKind kind) {
        // The dialog kind decides how the picked item is cast and which field takes it.
        if (kind == DialogListKind.OFFICE_TYPES) {
            officeCategory.setText(((OfficeTypsModel) item).getOfficeType());
            selectedOfficeType = ((OfficeTypsModel) item);
        } else if (kind == DialogListKind.DISTRICT_LIST) {
            districtName.setText(((DistrictListModel) item).getDistrict());
            districtId = ((DistrictListModel) item).getDistrictId();
            // A new district makes the earlier city choice stale. Cities are refetched for it, and
            // the old city dialog and list are dropped. The city label is cleared, and although
            // cityId keeps its old value, a mode 1 search needs a non-empty city label, so the old
            // id is not sent.
            iSearchOfficePresenter.getCitesList(MainActivity.getLanguage(), ((DistrictListModel) item).getDistrictId());
            alertDialogListCities = null;
            citeisListModels.clear();
            cityName.setText("");

        } else if (kind == DialogListKind.CITIES_LIST) {
            cityId = ((CiteisListModel) item).getCityId();
            cityName.setText(((CiteisListModel) item).getCity());

        } else if (kind == DialogListKind.SEARCH_KIND) {
            generalSearch.setText(((GeneralSearchModel) item).getSearchKind());

            searchId = ((GeneralSearchModel) item).getSearchId();

            // Mode 1 shows the district, city and office pickers, while modes 2 and 3 show the
            // single text field instead. Each mode clears that field, and mode 3 switches it to a
            // numeric keyboard.
            switch (((GeneralSearchModel) item).getSearchId()) {
                case "1":
                    LicenseNumberOrOfficeName.setVisibility(View.GONE);
                    searchHint.setVisibility(View.GONE);
                    cityContainer.setVisibility(View.VISIBLE);
                    districtContainer.setVisibility(View.VISIBLE);
                    officeContainer.setVisibility(View.VISIBLE);
                    LicenseNumberOrOfficeName.setText("");
                    break;
                case "2":
                    LicenseNumberOrOfficeName.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.VISIBLE);
                    cityContainer.setVisibility(View.GONE);
                    districtContainer.setVisibility(View.GONE);
                    officeContainer.setVisibility(View.GONE);
                    searchHint.setText(getString(R.string.office_name));
                    LicenseNumberOrOfficeName.setText("");
                    LicenseNumberOrOfficeName.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case "3":
                    LicenseNumberOrOfficeName.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.VISIBLE);
                    cityContainer.setVisibility(View.GONE);
                    districtContainer.setVisibility(View.GONE);
                    officeContainer.setVisibility(View.GONE);
                    searchHint.setText(getString(R.string.license_number));
                    LicenseNumberOrOfficeName.setText("");
                    LicenseNumberOrOfficeName.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        }
    }

    @OnClick(R.id.choose_district)
    void onDistrictClicked() {
        // Offline, the click only shows a toast. When the list is still empty a request is sent,
        // but the dialog is shown straight away with the list it was built from.
        if(!isNetworkAvailable()){
            showToast(getString(R.string.check_internet));
        }else{
            if(districtListModels.isEmpty()){
                iSearchOfficePresenter.getDistrictList(MainActivity.getLanguage());
            }
            if (alertDialogListDistrict == null)
                alertDialogListDistrict = AlertDialogList.getInstance(districtListModels, DialogListKind.DISTRICT_LIST, this, "");
            // isAdded prevents a second show of a dialog that is already on screen.
            if (!alertDialogListDistrict.isAdded())
                alertDialogListDistrict.show(getActivity().getFragmentManager(), "dialog_district");
        }

    }

    @OnClick(R.id.office_category)
    void onOfficeCategoryClicked() {
        if(!isNetworkAvailable()){
            showToast(getString(R.string.check_internet));
        }else{
            // Same flow as the district picker, using the office type list and dialog.
            if(officeTypsModels.isEmpty()){
                iSearchOfficePresenter.getOfficesTypeList(MainActivity.getLanguage());
            }
            if (alertDialogListOffices == null)
                alertDialogListOffices = AlertDialogList.getInstance(officeTypsModels, DialogListKind.OFFICE_TYPES, this, "");
            if (!alertDialogListOffices.isAdded())
                alertDialogListOffices.show(getActivity().getFragmentManager(), "dialog");
        }

    }

    @OnClick(R.id.choose_city)
    void onCityClicked() {
        // A district must be chosen first, which is tested through its label being empty. This
        // check runs before the network check.
        if(districtName.getText().toString().equals("")){
            showToast(getString(R.string.select_region_first));
        }else if(!isNetworkAvailable()){
            showToast(getString(R.string.check_internet));
        }else{
            if(citeisListModels.isEmpty()){
                // Cities are requested for the district picked last.
                iSearchOfficePresenter.getCitesList(MainActivity.getLanguage(), districtId);
            }
            if (alertDialogListCities == null)
                alertDialogListCities = AlertDialogList.getInstance(citeisListModels, DialogListKind.CITIES_LIST, this, districtId);
            if (!alertDialogListCities.isAdded())
                alertDialogListCities.show(getActivity().getFragmentManager(), "dialog_city");
        }

    }

    @OnClick(R.id.general_search)
    void onGeneralSearchClicked() {
        // No network check is made because the search kinds are built locally.
        if (alertGeneralSearch == null)
            alertGeneralSearch = AlertDialogList.getInstance(searchKind, DialogListKind.SEARCH_KIND, this, "");
        if (!alertGeneralSearch.isAdded())
            alertGeneralSearch.show(getActivity().getFragmentManager(), "dialog");
    }

    @OnClick(R.id.search)
    void onSearchClicked() {
        hideSoftKeyboard();
        FragmentState fragment;
        // onActivityCreated makes mode "1" the default. A value outside "1" to "3" matches no
        // case, and the click then does nothing.
        switch (searchId) {
            case "1":
                // Mode 1 needs both the district and the city labels. The result screen gets the
                // office type id and cityId but not districtId.
                if (!districtName.getText().toString().equals("") && !cityName.getText().toString().equals("")) {

                    // office type is optional here; send an empty id when none was chosen
                    String officeTypeId = selectedOfficeType != null ? selectedOfficeType.getOfficeTypeId() : "";
                    // The argument positions follow the modes: the first carries an office name
                    // (mode 2), the second a license number (mode 3), and the third and fourth the
                    // office type and city ids.
                    fragment = new FragmentState(SearchResultFragment.getInstance("", "", officeTypeId, cityId), null);
                    ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
                } else {
                    showToast(getString(R.string.mandatory_field_error));

                }
                break;
            case "2":
                // Modes 2 and 3 only need the text field to be non-empty; its content is sent
                // unchanged.
                if (LicenseNumberOrOfficeName.getText().toString().isEmpty()) {
                    showToast(getString(R.string.mandatory_field_error));

                } else {
                    fragment = new FragmentState(SearchResultFragment.getInstance(LicenseNumberOrOfficeName.getText().toString(),
                            "", "", ""), null);
                    ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
                }
                break;
            case "3":

                if (LicenseNumberOrOfficeName.getText().toString().isEmpty()) {
                    showToast(getString(R.string.mandatory_field_error));

                } else {
                    fragment = new FragmentState(SearchResultFragment.getInstance("",
                            LicenseNumberOrOfficeName.getText().toString(), "", ""), null);
                    ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
                }

                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only searchId is written to the state bundle.
        outState.putString("searchId", searchId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default mode is set after onViewCreated, so it reaches the search button and later
        // view creations but not the layout already shown.
        if (searchId == null)
            searchId = "1";
    }
}
