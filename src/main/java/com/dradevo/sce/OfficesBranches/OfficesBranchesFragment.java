/*
 * Screen that lists the branches of one office, with a Renew action per row. The factory stores
 * the office id, name and an offices flag in the arguments. onViewCreated reads them back, builds
 * the adapter and presenter, and starts the fetch when a network is available. The presenter then
 * calls getOfficesSuccess or getOfficesFailed, each of which hides the spinner and either fills
 * the adapter or shows the error card. A row's Renew opens the renewal form on the home tab's
 * stack.
 */
package com.dradevo.sce.OfficesBranches;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.OfficesBranches.presenter.IOfficesBranchesPresenter;
import com.dradevo.sce.OfficesBranches.presenter.IOfficesBranchesView;
import com.dradevo.sce.OfficesBranches.presenter.OfficesBranchesPresenter;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewOffice.RenewOfficeFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.OfficesBranchesAdapter;
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class OfficesBranchesFragment extends BaseFragment implements IOfficesBranchesView, OfficesBranchesAdapter.OnRenewClicked {
    /**
     * Argument keys shared by getInstance, which writes them, and onViewCreated, which reads them
     * back.
     */
    private static final String OFFICE_ID = "office_id";
    private static final String OFFICE_NAME = "office_name";
    private static final String IS_OFFICES = "is_offices";
    /**
     * Views are bound by ButterKnife in onCreateView, so they are null before that and usable only
     * from onViewCreated on.
     */
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    private RecyclerView.LayoutManager mLayoutManager;
    private OfficesBranchesAdapter officesBranchesAdapter;
    private IOfficesBranchesPresenter iOfficesBranchesPresenter;

    public OfficesBranchesFragment() {
    }

    /**
     * Passing values through arguments rather than fields lets them survive the system recreating
     * the fragment.
     */
    public static OfficesBranchesFragment getInstance(String officeId, String officeName, boolean isOffices) {
        OfficesBranchesFragment officesBranchesFragment = new OfficesBranchesFragment();
        Bundle args = new Bundle();
        args.putString(OFFICE_ID, officeId);
        args.putString(OFFICE_NAME, officeName);
        args.putBoolean(IS_OFFICES, isOffices);
        officesBranchesFragment.setArguments(args);
        return officesBranchesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offices_branches, container, false);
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

        Bundle bundle = getArguments();
        String officeId = bundle.getString(OFFICE_ID);
        title.setText(bundle.getString(OFFICE_NAME));
        iOfficesBranchesPresenter = new OfficesBranchesPresenter(this);
        // The offices flag goes only to the adapter; this fragment itself does not branch on it.
        officesBranchesAdapter = new OfficesBranchesAdapter(getContext(), this,bundle.getBoolean(IS_OFFICES));
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(officesBranchesAdapter);
        // Keeps up to 20 scrolled-off rows built so they can come back without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Offline, no request is made and the error card shows the check-internet text at once.
        if (isNetworkAvailable()) {
            iOfficesBranchesPresenter.onGetOfficesBranches(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), officeId);
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
    }

    @Override
    public void getOfficesSuccess(List<OfficesServicesModel> officesServicesModels) {
        // Retrofit callbacks can arrive after the fragment is detached, when getString would
        // throw, so the update is skipped then.
        if (isAdded()) {
            loading.hide();
            // A null list and an empty list are treated alike, as no data to show.
            if (officesServicesModels != null && officesServicesModels.size() > 0) {
                officesBranchesAdapter.insertItems(officesServicesModels);
                cardViewError.setVisibility(View.GONE);
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        }
    }

    @Override
    public void getOfficesFailed(String errorMsg) {
        if (isAdded()) {
            loading.hide();
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            // "400" is the presenter's marker for an unreachable network or a timeout; any other
            // string is server or HTTP text and is shown in the toast as received.
            if ("400".equals(errorMsg)) {
                this.showToast(getString(R.string.check_internet));
                noData.setText(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }

    @Override
    public void onRenewClicked(String officeId,String offiecTypeId) {
        // The home tab's resource id, turned into a string, is the key of the fragment stack that
        // receives the renewal form.
        FragmentState fragmentState = new FragmentState(RenewOfficeFragment.getInstance(officeId,offiecTypeId), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }
}
