/*
 * Shows either the offices services list or the companies services list, chosen by viewType (0
 * offices, 1 companies), and lets the user switch between them. onCreate restores the last choice
 * from the main activity's current fragment state. onViewCreated sets up the list and asks the
 * presenter for the matching kind, and the presenter answers both kinds through the same success
 * and failure callbacks. A dropdown opens a list dialog, and its choice arrives in onclcik, which
 * clears the list, fetches again and writes the choice back into the fragment state. Adapter item
 * actions push a branches screen or a cancel screen onto the home tab.
 */
package com.dradevo.sce.engineeringOffices.services;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CancelOffice.CancelOfficeFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.OfficesBranches.OfficesBranchesFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.OfficesServicesAdapter;
import com.dradevo.sce.engineeringOffices.services.presenter.IOfficesServicesPresenter;
import com.dradevo.sce.engineeringOffices.services.presenter.IOfficesServicesView;
import com.dradevo.sce.engineeringOffices.services.presenter.OfficesServicesPresenter;
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;
import com.dradevo.sce.models.OfficesServices.ServicesTypes;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to hold offices and companies services and any related operations
 */

public class OfficesServicesFragment extends BaseFragment implements IOfficesServicesView, AlertDialogList.OnCLicked, OfficesServicesAdapter.OnViewBranchesClick {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData ;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.kind)
    TextView kind;
    @BindView(R.id.kind_dropdown)
    TextView kindDropdown;


    /**
     * Created in onViewCreated with this fragment as its view, so results come back through
     * onGetOfficesServicesSuccess and onGetOfficesServicesFailed.
     */
    private IOfficesServicesPresenter iOfficesServicesPresenter;
    private OfficesServicesAdapter officesServicesAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Filled only in onCreate and read only in onViewCreated; its typeId holds viewType as a digit
     * string ("0" or "1") as written by onclcik, not the dialog ids "1"/"2".
     */
    ServicesTypes servicesState;
    /**
     * Decides which request is sent, is handed to the adapter with each result, and tells the
     * branches screen whether the list shows offices.
     */
    private int viewType = 0; // 0 == Offices Services, 1 == Companies Services

    /**
     * Filled on the first dropdown click with the current kind first; it is never rebuilt, so
     * later clicks keep that first order.
     */
    private ArrayList<ServicesTypes> servicesTypes = new ArrayList<>();
    /**
     * Created once and reused, so the dialog keeps the list it was given on first use.
     */
    private AlertDialogList alertGeneral;

    public static OfficesServicesFragment getInstance() {
        OfficesServicesFragment officesServicesFragment = new OfficesServicesFragment();
        return officesServicesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // The instanceof test also rejects a null object, and an already set servicesState is
        // kept.
        if ( getMainActivity().getCurrentFragmentStat().getObject() instanceof ServicesTypes){
            ServicesTypes model = (ServicesTypes) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null && servicesState == null) {
                servicesState = model;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offices_services, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before the fetch below and before any dialog choice reaches onclcik.
        iOfficesServicesPresenter = new OfficesServicesPresenter(this);

        officesServicesAdapter = new OfficesServicesAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(officesServicesAdapter);
        // Keeps up to 20 off-screen item views bound so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);

        if (servicesState != null ){
            // For example a stored typeId of "1" gives viewType 1 and the companies label; a
            // non-numeric typeId would make parseInt throw.
            viewType = Integer.parseInt(servicesState.getTypeId());
            if (viewType == 0) {
                kindDropdown.setText(getString(R.string.offices));

            } else {
                kindDropdown.setText(getString(R.string.companies));
            }
        }

        //check network availability
        if (isNetworkAvailable()) {
            // With no restored state viewType is still 0, so offices services are requested.
            if (viewType == 0) {
                iOfficesServicesPresenter.onGetOfficesServices(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());

            } else { // viewType == 1
                iOfficesServicesPresenter.onGetCompaniesServices(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            }
        } else {
            // Offline: no request is sent, the error card shows the check-internet text and the
            // loader is hidden.
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
    }

    @Override
    public void onGetOfficesServicesSuccess(List<OfficesServicesModel> officesServicesModels) {
        loading.hide();
        // The result arrives asynchronously, so the fragment may have been detached by then;
        // getString needs it attached.
        if (isAdded()) {
            // A null list and an empty list both show the error card; the kind label and dropdown
            // are only made visible here, when there is data.
            if (officesServicesModels != null && officesServicesModels.size() > 0) {
                officesServicesAdapter.insertItems(officesServicesModels, viewType);
                cardViewError.setVisibility(View.GONE);
                kind.setVisibility(View.VISIBLE);
                kindDropdown.setVisibility(View.VISIBLE);
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }

    @Override
    public void onGetOfficesServicesFailed(String errorMsg) {
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            // "400" is the marker the presenter sends for unreachable-network and timeout
            // failures, not an HTTP status; any other text is shown in the toast as received.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
                noData.setText(getString(R.string.check_internet));

            } else {
                showToast(errorMsg);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }

    @OnClick(R.id.kind_dropdown)
    void onKindDropdownClicked() {
        if (servicesTypes.isEmpty()) {
            if (viewType == 0) {
                // The ids "1" and "2" are the ones onclcik switches on; they differ from the
                // viewType values 0 and 1.
                servicesTypes.add(new ServicesTypes(getString(R.string.offices), "1"));
                servicesTypes.add(new ServicesTypes(getString(R.string.companies), "2"));

            } else { // viewType == 1
                servicesTypes.add(new ServicesTypes(getString(R.string.companies), "2"));
                servicesTypes.add(new ServicesTypes(getString(R.string.offices), "1"));
            }
        }

        if (alertGeneral == null) {
            alertGeneral = AlertDialogList.getInstance(servicesTypes, DialogListKind.SERVICES_TYPES, this, "");
        }
        // Guards against showing the same dialog instance twice when the dropdown is tapped again
        // while it is open.
        if (!alertGeneral.isAdded()) {
            alertGeneral.show(getActivity().getFragmentManager(), "dialog");
        }
    }


    @Override
    public void onclcik(Object item, DialogListKind kind) {
        // The old rows are cleared and the loader shown before the new request, so rows of the two
        // kinds never mix.
        officesServicesAdapter.clearItems();
        loading.setVisibility(View.VISIBLE);
        // An id other than "1" or "2" falls to default: viewType stays as it was, while the list
        // stays cleared and the loader visible.
        switch (((ServicesTypes) item).getTypeId()) {
            case "1":
                viewType = 0;
                kindDropdown.setText(getString(R.string.offices));

                //check network availability
                if (isNetworkAvailable()) {
                    iOfficesServicesPresenter.onGetOfficesServices(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());

                } else {
                    // Unlike the offline case in onViewCreated, the card text here is the general
                    // error text and the hint goes to a toast.
                    showToast(getString(R.string.check_internet));
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                    loading.setVisibility(View.GONE);
                }
                break;

            case "2":
                viewType = 1;
                kindDropdown.setText(getString(R.string.companies));

                //check network availability
                if (isNetworkAvailable()) {
                    iOfficesServicesPresenter.onGetCompaniesServices(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());

                } else {
                    showToast(getString(R.string.check_internet));
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                    loading.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }

        // Stored even when offline or on an unknown id; for example choosing companies stores
        // typeId "1", which onViewCreated parses back to viewType 1.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.getCurrentFragmentStat().setObject(new ServicesTypes("", Integer.toString(viewType)));
        }
    }

    @Override
    public void onViewBranchesClicked(String id, String officeName) {
        // The flag follows the kind on screen when the row's button is clicked.
        boolean isOffices = viewType == 0;
        FragmentState nextFragmentState = new FragmentState(OfficesBranchesFragment.getInstance(id, officeName, isOffices), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), nextFragmentState, true);
    }

    @Override
    public void onCancelClicked(String id, String name, String officeTypeId) {
        // Passes true here and false in onStopClicked; both open the same cancel screen on the
        // home tab stack.
        FragmentState nextFragmentState = new FragmentState(CancelOfficeFragment.getInstance(id, name, true, officeTypeId), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), nextFragmentState, true);
    }

    @Override
    public void onStopClicked(String id, String name, String officeTypeId) {
        FragmentState nextFragmentState = new FragmentState(CancelOfficeFragment.getInstance(id, name, false, officeTypeId), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), nextFragmentState, true);
    }
}
