/*
 * Shows a list of tickets by requesting them through TicketsPresenter and rendering the reply
 * either into the adapter or into an error card. onViewCreated builds the presenter and the list,
 * then makes the first request if a network is available. setUserVisibleHint requests again each
 * time it is called while the fragment is visible. The presenter answers through the two
 * ITicketsListView callbacks, which hide the loading indicator and switch the error card on or
 * off. Every request reads the access token from CacheUtils and the language from MainActivity.
 */
package com.dradevo.sce.TicketingSystem.TicktesList;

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
import com.dradevo.sce.TicketingSystem.TicktesList.presenter.ITicketsListView;
import com.dradevo.sce.TicketingSystem.TicktesList.presenter.ITicketsPresenter;
import com.dradevo.sce.TicketingSystem.TicktesList.presenter.TicketsPresenter;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.TicketsListAdapter;
import com.dradevo.sce.models.TicketsList.TicketsListModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class TicketsListFragment extends BaseFragment implements ITicketsListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.card_view_error)
    CardView cardViewError;

    private RecyclerView.LayoutManager mLayoutManager;
    private TicketsListAdapter ticketsListAdapter;
    private ITicketsPresenter iTicketsPresenter;

    /**
     * Returns a fresh fragment with no arguments; all set-up happens in the view callbacks.
     */
    public static TicketsListFragment getInstance() {
        TicketsListFragment ticketsListFragment = new TicketsListFragment();
        return ticketsListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is returned rather than attached because the FragmentManager adds it to the
        // container itself; ButterKnife then fills the @BindView fields from it.
        View view = inflater.inflate(R.layout.fragment_tickets_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter keeps this fragment as its view, so both callbacks arrive here for every
        // request it starts.
        iTicketsPresenter = new TicketsPresenter(this);

        ticketsListAdapter = new TicketsListAdapter(getContext());

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(ticketsListAdapter);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Offline, no request is made: the error card shows the connectivity text and the
        // indicator is hidden, and nothing changes until setUserVisibleHint retries.
        if (isNetworkAvailable()) {
            iTicketsPresenter.onRequestTicketsList(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }

    }

    /**
     * An empty or null list shows the error card instead of clearing the old rows. Skipped when
     * the fragment is detached, as the failure callback is.
     */
    @Override
    public void onGetTicketsListSuccess(List<TicketsListModel> ticketsListModels) {
        if (isAdded()) {
            loading.hide();
            if (ticketsListModels != null && ticketsListModels.size() > 0) {
                ticketsListAdapter.clearCachedItems();
                ticketsListAdapter.insertItems(ticketsListModels);
                cardViewError.setVisibility(View.GONE);
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }

    /**
     * Every failure puts the connectivity text on the card; only the toast differs. "400" is the
     * presenter's marker for an unreachable network or a timeout, so it becomes the connectivity
     * toast. Any other message, such as a server "Message" field, is toasted as given.
     */
    @Override
    public void onGetTicketsListFailed(String errorMsg) {
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }

    /**
     * isVisible() is true only once the fragment is added, its view is attached and shown, so a
     * call that comes before onViewCreated makes no request and the presenter is already set
     * whenever one is made.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isVisible()) {
            if (isNetworkAvailable()) {
                // The indicator is shown again for the refresh, and whichever callback answers
                // hides it.
                loading.setVisibility(View.VISIBLE);
                iTicketsPresenter.onRequestTicketsList(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            } else {
                // Offline refresh only toasts; the current rows and the error card stay as they
                // are.
                showToast(getString(R.string.check_internet));
            }
        }
    }
}
