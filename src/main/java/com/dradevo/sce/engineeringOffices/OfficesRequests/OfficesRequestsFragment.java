/*
 * Shows a list of requests fetched through OfficesRequestsPresenter and toggles between that list,
 * an error card and a loading indicator. onCreateView inflates the layout and binds the views.
 * onViewCreated creates the presenter and adapter and then starts the request only if the network
 * check succeeds. The asynchronous reply comes back through onGetOfficesRequestsSuccess or
 * onGetOfficesRequestsFailed, and both hide the indicator before setting the card.
 */
package com.dradevo.sce.engineeringOffices.OfficesRequests;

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

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.OfficesRequestsAdapter;
import com.dradevo.sce.engineeringOffices.OfficesRequests.presenter.IOfficesRequestsPresenter;
import com.dradevo.sce.engineeringOffices.OfficesRequests.presenter.IOfficesRequestsView;
import com.dradevo.sce.engineeringOffices.OfficesRequests.presenter.OfficesRequestsPresenter;
import com.dradevo.sce.models.OfficesRequests.OfficesRequestsModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class OfficesRequestsFragment extends BaseFragment implements IOfficesRequestsView {

    /**
     * Built in onViewCreated with this fragment as its view and null before that.
     */
    private IOfficesRequestsPresenter iOfficesRequestsPresenter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Empty until a successful, non-empty reply hands it items through insertItems.
     */
    private OfficesRequestsAdapter officesRequestsAdapter;
    /**
     * Assigned by ButterKnife in onCreateView. They are left non-private because ButterKnife
     * cannot set private fields.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    public OfficesRequestsFragment() {
    }

    public static OfficesRequestsFragment getInstance() {
        OfficesRequestsFragment officesRequestsFragment = new OfficesRequestsFragment();
        return officesRequestsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offices_requests, container, false);
        // Binding at this point makes the views available to onViewCreated and the callbacks.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iOfficesRequestsPresenter = new OfficesRequestsPresenter(this);

        officesRequestsAdapter = new OfficesRequestsAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(officesRequestsAdapter);
        // Holds up to 20 off-screen item views for reuse before they are returned to the shared
        // pool.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // If the check fails, nothing is requested, so no callback follows and the internet
        // message remains on screen.
        if (isNetworkAvailable()) {
            iOfficesRequestsPresenter.onGetOfficesRequests(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }


    }


    @Override
    public void onGetOfficesRequestsSuccess(List<OfficesRequestsModel> officesRequestsModels) {
        // The reply is asynchronous and can arrive after the fragment has been detached, when
        // getString would throw; isAdded makes such replies a no-op.
        if (isAdded()) {
            loading.hide();
            // A null body and an empty list are handled alike: the error card is shown and the
            // adapter is left unchanged.
            if (officesRequestsModels != null && officesRequestsModels.size() > 0) {
                officesRequestsAdapter.insertItems(officesRequestsModels);
                cardViewError.setVisibility(View.GONE);
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        }
    }

    @Override
    public void onGetOfficesRequestsFailed(String errorMsg) {
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            // "400" is the presenter's marker for network-unreachable or timeout failures, not an
            // HTTP status.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
                noData.setText(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
                noData.setText(getString(R.string.about_council_error));
                // The error icon is set above the text only here; the connectivity branch does not
                // change the drawable.
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }


        }
    }
}
