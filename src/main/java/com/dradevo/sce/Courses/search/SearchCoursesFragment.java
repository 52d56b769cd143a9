/*
 * A course search form. The user picks a district, then a city inside it, plus a gender and a date
 * range, or types a word, and the form then opens a result screen with those filters. District,
 * city and gender lists are loaded through a presenter that calls back into this fragment. Each
 * loaded list is wrapped in an AlertDialogList, and the picked item comes back through onclcik.
 * Before leaving for the results, saveSearchData stores the form as a CourseState on the main
 * activity's current fragment state. onCreate reads that object back and onViewCreated refills the
 * fields from it, so the form is restored when the user returns.
 */
package com.dradevo.sce.Courses.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.search.presenter.ISearchCoursesPresenter;
import com.dradevo.sce.Courses.search.presenter.ISearchCoursesView;
import com.dradevo.sce.Courses.search.presenter.SearchCoursesPresenter;
import com.dradevo.sce.CoursesSearchResult.CoursesSearchResultFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.courses.CourseState;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;

public class SearchCoursesFragment extends BaseFragment implements ISearchCoursesView, AlertDialogList.OnCLicked {


    @BindView(R.id.search_word)
    EditText searchWord;
    @BindView(R.id.select_city)
    TextView selectCity;
    @BindView(R.id.date_from)
    TextView dateFrom;
    @BindView(R.id.date_to)
    TextView dateTo;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.view_all_courses)
    TextView viewAllCourses;
    @BindView(R.id.select_district)
    TextView selectDistrict;
    @BindView(R.id.select_city_ph)
    TextView selectCityPlaceholder;

    /**
     * These hold the values sent to the search as day-month-year with a 1-based month. Picker
     * values day 5 and monthOfYear 2 become "5-3-" plus the year. The text views show a longer
     * form that uses the month name.
     */
    private String fromDate;
    private String toDate;
    /**
     * This is the start date as a calendar. It sets the earliest date the end date picker allows.
     */
    private Calendar calendar;

    /**
     * This stays 0 when no gender has been picked or restored, and that 0 is what the search body
     * receives.
     */
    private int genderId;
    /**
     * districtId selects which cities are loaded. cityId is the value the search sends.
     */
    private String districtId;
    private String cityId;

    private ISearchCoursesPresenter iSearchCoursesPresenter;

    /**
     * A null dialog has not been built yet. Each dialog is built when its list arrives or on the
     * first click.
     */
    private AlertDialogList alertDialogListDistrict;
    private AlertDialogList alertDialogListCities;
    private AlertDialogList alertDialogListGender;

    /**
     * The whole picked models are kept, not only their ids, so saveSearchData can store both the
     * name and the id for restoring.
     */
    private GenderModel currentGenderModel;
    private DistrictListModel currentDistrictModel;
    private CourseState courseState;

    /**
     * These lists start empty instead of null. The click handlers call isEmpty on them to decide
     * whether to reload.
     */
    private ArrayList<DistrictListModel> districtListModels = new ArrayList<>();
    private ArrayList<CiteisListModel> citeisListModels = new ArrayList<>();
    private ArrayList<GenderModel> genderModels = new ArrayList<>();


    public static SearchCoursesFragment getInstance() {
        SearchCoursesFragment searchCoursesFragment = new SearchCoursesFragment();
        return searchCoursesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a CourseState stored by saveSearchData is used, and any other object on the
        // fragment state is ignored. The courseState == null check keeps a state this instance
        // already holds.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof CourseState) {
            CourseState model = (CourseState) getMainActivity().getCurrentFragmentStat().getObject();

            if (model != null && courseState == null) {
                courseState = model;
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (courseState != null) {
            fromDate = courseState.getDateStart();
            toDate = courseState.getDateEnd();
            // The start date also bounds the end date picker, as when it was picked.
            if (fromDate != null) {
                // fromDate is day-month-year, so day[2] is the year, day[1] is the 1-based month
                // made 0-based for the calendar, and day[0] is the day.
                String[] day = fromDate.split("-");
                calendar = new GregorianCalendar(Integer.parseInt(day[2]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[0]));
            }

            if (courseState.getCityName() != null)
                selectCity.setText(courseState.getCityName());

            if (courseState.getCityId() != null)
                cityId = courseState.getCityId();

            // The name and the id are restored separately, so a model with a name but no id still
            // shows its text and leaves genderId at 0.
            if (courseState.getCurrentGenderModel() != null &&
                    courseState.getCurrentGenderModel().getName() != null) {

                currentGenderModel = courseState.getCurrentGenderModel();
                gender.setText(courseState.getCurrentGenderModel().getName());
            }

            if (courseState.getCurrentGenderModel() != null &&
                    courseState.getCurrentGenderModel().getId() != null) {
                genderId = courseState.getCurrentGenderModel().getId();
            }
            if (courseState.getDistrictListModel() != null &&
                    courseState.getDistrictListModel().getDistrict() != null) {

                currentDistrictModel = courseState.getDistrictListModel();
                selectDistrict.setText(courseState.getDistrictListModel().getDistrict());
            }

            if (courseState.getDistrictListModel() != null &&
                    courseState.getDistrictListModel().getDistrictId() != null)
                districtId = courseState.getDistrictListModel().getDistrictId();

            if (courseState.getSearchWord() != null)
                searchWord.setText(courseState.getSearchWord());
            // getStartDate and getEndDate hold the displayed text. getDateStart and getDateEnd
            // hold the day-month-year values used for the search.
            if (courseState.getStartDate() != null)
                dateFrom.setText(courseState.getStartDate());
            if (courseState.getEndDate() != null)
                dateTo.setText(courseState.getEndDate());

        }
        // The presenter is created after restoring, and it requests the district and gender lists
        // on every view creation. Cities are not requested here, so after a restore they load only
        // when the city field is clicked, using the restored districtId.
        iSearchCoursesPresenter = new SearchCoursesPresenter(this);
        iSearchCoursesPresenter.getDistrictList(MainActivity.getLanguage());
        iSearchCoursesPresenter.getGenders(MainActivity.getLanguage());

    }

    @Override
    public void onGetDistrictSuccess(List<DistrictListModel> districtListModels) {
        // The presenter must pass an ArrayList for this cast to work. Building a new dialog
        // replaces any one made earlier from an empty list at click time.
        this.districtListModels = (ArrayList<DistrictListModel>) districtListModels;
        alertDialogListDistrict = AlertDialogList.getInstance(this.districtListModels, DialogListKind.DISTRICT_LIST, this, "");

    }

    @Override
    public void onGetCitiesSuccess(List<CiteisListModel> citeisListModels) {
        this.citeisListModels = (ArrayList<CiteisListModel>) citeisListModels;
        // The district id is passed with the cities list so the dialog is tied to the district the
        // cities were loaded for.
        alertDialogListCities = AlertDialogList.getInstance(this.citeisListModels, DialogListKind.CITIES_LIST, this, districtId);
    }

    @Override
    public void onGetGenderSuccess(List<GenderModel> genderModels) {
        this.genderModels = (ArrayList<GenderModel>) genderModels;
        alertDialogListGender = AlertDialogList.getInstance(this.genderModels, DialogListKind.GENDER, this, "");
    }

    /**
     * A failure leaves the lists unchanged. The click handlers request a list again while it is
     * still empty.
     */
    @Override
    public void onGetListsFail(String error) {
    }

    /**
     * The kind tells which dialog sent the item and so which model type the cast expects.
     */
    @Override
    public void onclcik(Object item, DialogListKind kind) {
        if (kind == DialogListKind.DISTRICT_LIST) {
            currentDistrictModel = (DistrictListModel) item;
            selectDistrict.setText(((DistrictListModel) item).getDistrict());
            districtId = ((DistrictListModel) item).getDistrictId();

            // The reply arrives later through onGetCitiesSuccess, which builds a new city dialog
            // for this district.
            iSearchCoursesPresenter.getCitesList((MainActivity.getLanguage()), ((DistrictListModel) item).getDistrictId());



            // to prevent cities from being shown if user changed district but didnt pick a city
            alertDialogListCities = null;
            citeisListModels.clear();
            selectCity.setText("");
            // The mandatory marker goes on the right side of the placeholder for "en" and on the
            // left side for every other language.
            if (MainActivity.getLanguage().equals("en")) {
                selectCityPlaceholder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mandatory, 0);

            } else {
                selectCityPlaceholder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mandatory, 0, 0, 0);

            }

        } else if (kind == DialogListKind.CITIES_LIST) {
            cityId = ((CiteisListModel) item).getCityId();
            selectCity.setText(((CiteisListModel) item).getCity());

        } else if (kind == DialogListKind.GENDER) {
            currentGenderModel = (GenderModel) item;
            genderId = ((GenderModel) item).getId();
            gender.setText(((GenderModel) item).getName());
        }

    }


    @OnClick(R.id.select_district)
    void onDistrictClicked() {
        // The offline message appears only when there is no network and no list is loaded yet. A
        // list that is already loaded still opens offline.
        if (!isNetworkAvailable() && (districtListModels == null || districtListModels.isEmpty())) {
            showToast(getString(R.string.check_internet));
        } else {
            // An empty list starts a reload, but the dialog below is still shown at once with the
            // list as it stands now.
            if (districtListModels.isEmpty()) {

                iSearchCoursesPresenter.getDistrictList((MainActivity.getLanguage()));
            }

            if (alertDialogListDistrict == null) {
                alertDialogListDistrict = AlertDialogList.getInstance(districtListModels, DialogListKind.DISTRICT_LIST, this, "");
            }
            // The isAdded check stops a fast second tap from showing the same dialog twice.
            if (!alertDialogListDistrict.isAdded()) {
                alertDialogListDistrict.show(getActivity().getFragmentManager(), "dialog_district");
            }
        }
    }

    @OnClick(R.id.select_city)
    void onCityClicked() {
        // The city field needs a district to be chosen first, which is checked through the
        // district field's text.
        if (selectDistrict.getText().toString().equals("")) {
            showToast(getString(R.string.select_region_first));
            return;
        }

        if (!isNetworkAvailable() && (citeisListModels == null || citeisListModels.isEmpty())) {
            showToast(getString(R.string.check_internet));
        } else {
            if (citeisListModels.isEmpty()) {
                iSearchCoursesPresenter.getCitesList((MainActivity.getLanguage()), districtId);
            }

            if (alertDialogListCities == null) {
                alertDialogListCities = AlertDialogList.getInstance(citeisListModels, DialogListKind.CITIES_LIST, this, districtId);
            }
            if (!alertDialogListCities.isAdded()) {
                alertDialogListCities.show(getActivity().getFragmentManager(), "dialog_city");
            }

        }
    }

    @OnClick(R.id.date_from)
    void onDateFromClicked() {
        // The picker opens at today's date and has no lower limit.
        Calendar now = Calendar.getInstance();
        GregorianDatePickerDialog dpd = GregorianDatePickerDialog.newInstance(
                new GregorianDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        fromDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        dateFrom.setText(dayOfMonth + " - " + getContext().getResources().getStringArray(R.array.greg_monthes)[monthOfYear] + " - " + year);
                        // The calendar is saved so the end date picker can use this day as its
                        // minimum.
                        calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                    }
                },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.show(getFragmentManager(), "GregorianDatePickerDialog");
    }

    @OnClick(R.id.date_to)
    void onDateToClicked() {

        // The end date can be picked only after the start field has text.
        if (!dateFrom.getText().toString().isEmpty()) {
            Calendar now = Calendar.getInstance();
            GregorianDatePickerDialog dpd = GregorianDatePickerDialog.newInstance(
                    new GregorianDatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                            toDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            dateTo.setText(dayOfMonth + " - " + getContext().getResources().getStringArray(R.array.greg_monthes)[monthOfYear] + " - " + year);

                        }
                    },
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
            );

            // The picker's minimum date keeps the end date from falling before the start date.
            dpd.setMinDate(calendar);
            dpd.show(getFragmentManager(), "GregorianDatePickerDialog");
        } else {
            showToast(getString(R.string.invalid_date));
        }
    }

    @OnClick(R.id.gender)
    void onGenderClicked() {

        // Gender checks only the network, unlike district and city, so even a loaded gender list
        // does not open offline.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.check_internet));
        } else {
            if (genderModels.isEmpty()) {
                iSearchCoursesPresenter.getGenders((MainActivity.getLanguage()));
            }

            if (alertDialogListGender == null) {
                alertDialogListGender = AlertDialogList.getInstance(genderModels, DialogListKind.GENDER, this, "");
            }
            if (!alertDialogListGender.isAdded()) {
                alertDialogListGender.show(getActivity().getFragmentManager(), "dialog_gender");
            }

        }
    }


    @OnClick(R.id.view_all_courses)
    void onViewAllCoursesClicked() {
        //save its data
        saveSearchData();
        hideSoftKeyboard();
        // An empty SearchCoursesBody opens the results with no filters. The form is still saved so
        // it is restored on return.
        FragmentState fragmentState = new FragmentState(CoursesSearchResultFragment.getInstance(new SearchCoursesBody()), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }


    @OnClick(R.id.search)
    void onSearchClicked() {


        hideSoftKeyboard();

        // A district with no city is rejected. Otherwise at least one of city, word, start date,
        // end date or gender must be filled in, so a district alone is never enough.
        if (!selectDistrict.getText().toString().isEmpty() && selectCity.getText().toString().isEmpty()) {
            // district picked but no city
            showToast(getString(R.string.please_fill_one));
        } else if (selectCity.getText().toString().isEmpty() && searchWord.getText().toString().isEmpty() &&
                dateFrom.getText().toString().isEmpty() && dateTo.getText().toString().isEmpty() && gender.getText().toString().isEmpty()
                ) {
            showToast(getString(R.string.please_fill_one));
        } else {
            // go to the results with search data
            SearchCoursesBody searchCoursesBody = new SearchCoursesBody();

            // The body uses the stored ids and day-month-year values, not the displayed text, and
            // genderId is 0 when no gender was chosen.
            searchCoursesBody.setCityId(cityId);
            searchCoursesBody.setCourseName(searchWord.getText().toString());
            searchCoursesBody.setEndDate(toDate);
            searchCoursesBody.setStartDate(fromDate);
            searchCoursesBody.setGender(genderId);

            // State is saved before the push so this form can be refilled when the user navigates
            // back.
            saveSearchData();

            FragmentState fragmentState = new FragmentState(CoursesSearchResultFragment.getInstance(searchCoursesBody), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);

        }
    }


    /**
     * A new CourseState is built from the current fields each time, so every save replaces the
     * previous one. When the fragment has no main activity, nothing is saved.
     */
    private void saveSearchData() {
        // save its data

        CourseState courseState = new CourseState();
        courseState.setCityId(cityId);
        courseState.setSearchWord(searchWord.getText().toString());
        courseState.setEndDate(dateTo.getText().toString());
        courseState.setStartDate(dateFrom.getText().toString());
        courseState.setCurrentGenderModel(currentGenderModel);
        courseState.setDistrictListModel(currentDistrictModel);
        courseState.setCityName(selectCity.getText().toString());
        courseState.setDateEnd(toDate);
        courseState.setDateStart(fromDate);

        MainActivity mainActivity = getMainActivity();

        if (mainActivity != null) {
            mainActivity.getCurrentFragmentStat().setObject(courseState);
        }
    }

}
