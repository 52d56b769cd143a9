/*
 * Shows a statistics list in a RecyclerView, using the same pattern as the social accounts screen:
 * a list cached on the main activity's fragment state is used when present, otherwise the
 * presenter fetches one when the network is available. Results arrive through
 * onGetAdminListSuccess and onGetAdminListFail, and success writes the list back to the activity
 * state. Between onStart and onStop the fragment is subscribed to the default EventBus, and each
 * network-change event triggers a fresh fetch while the screen is started.
 */
package com.dradevo.sce.Statistics;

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
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Statistics.presenter.IStatisticsPresenter;
import com.dradevo.sce.Statistics.presenter.IStatisticsView;
import com.dradevo.sce.Statistics.presenter.StatisticsPresenter;
import com.dradevo.sce.adapter.StatisticsAdapter;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.dradevo.sce.models.StatisticsModel.StatisticsModel;
import com.dradevo.sce.models.StatisticsModel.StatisticsStateObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsFragment extends BaseFragment implements IStatisticsView {

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    /**
     * Only assigned in onCreate from the cached state; the success callback's parameter shadows
     * it.
     */
    private List<StatisticsModel> statisticsModels;
    private RecyclerView.LayoutManager mLayoutManager;
    private StatisticsAdapter statisticsAdapter;

    private IStatisticsPresenter iStatisticsPresenter;


    public static StatisticsFragment getInstance() {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        return statisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a statistics state object is read; null or another fragment's state leaves the list
        // null, which leads to a fetch in onViewCreated.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof StatisticsStateObject) {
            StatisticsStateObject model = (StatisticsStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (statisticsModels == null) {
                    statisticsModels = model.getStatisticsModels();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statstics, container, false);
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
                getActivity().onBackPressed();
            }
        });

        // A new presenter is made each time the view is created, and it reports back to this
        // fragment.
        iStatisticsPresenter = new StatisticsPresenter(this);

        statisticsAdapter = new StatisticsAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(statisticsAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A cached list is shown without any request; otherwise the offline card is shown when no
        // connection is available.
        if (statisticsModels != null) {
            loading.hide();
            statisticsAdapter.insertItems(statisticsModels);
        } else {
            if (isNetworkAvailable()) {
                iStatisticsPresenter.getStatisticsList();
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }
    }

    /**
     * A null list and an empty list both end with the error card and the same text, while the
     * fragment is attached; only null also gets the error icon.
     */
    @Override
    public void onGetAdminListSuccess(List<StatisticsModel> statisticsModels) {
        if (statisticsModels != null) {
            statisticsAdapter.insertItems(statisticsModels);
            // The error card is hidden first, so a successful refresh clears an earlier error; it
            // is shown again just below if the list turns out empty.
            cardViewError.setVisibility(View.GONE);
            loading.hide();
            if (statisticsModels.isEmpty() && isAdded()) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        } else {
            if (isAdded()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
        // A null list is stored as well. If the state object returns what was set, the next
        // onCreate gets null and the fragment fetches again instead of showing a stale empty
        // screen.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            StatisticsStateObject statisticsStateObject = new StatisticsStateObject();
            statisticsStateObject.setStatisticsModels(statisticsModels);
            mainActivity.getCurrentFragmentStat().setObject(statisticsStateObject);
        }
    }


    @Override
    public void onGetAdminListFail(String error) {
        if (isAdded()) {
            // The error card only appears when nothing is displayed, so a failed refresh after a
            // network event keeps the earlier items visible and only shows a toast.
            if (statisticsAdapter.getItemCount() == 0) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
            }
            // "400" is the presenter's value for unreachable network or timeout, shown as the
            // localized check-internet text.
            if ("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(error);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregister in onStop, so events are only delivered
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; every network-change event refetches, and the results replace
     * what the adapter holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusChangeNetwork event) {
        // iStatisticsPresenter is assigned in onViewCreated, which runs before onStart registers
        // this subscriber, so it is set whenever an event arrives.
        iStatisticsPresenter.getStatisticsList();
    }
}
