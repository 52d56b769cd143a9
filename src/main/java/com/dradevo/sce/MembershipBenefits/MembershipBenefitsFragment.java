/*
 * Shows the membership benefits list in a RecyclerView. The list is fetched through
 * BenefitsPresenter, which reports back through the IBenefitsView callbacks. On creation the
 * fragment reuses a list saved in the main activity's current fragment state, so returning to the
 * screen skips the request, and each successful fetch saves its result there again. With no saved
 * list it requests only when the network is available, and otherwise shows the error card. While
 * started, it listens on EventBus for network-change events and refetches; tapping an item opens
 * that item's more-info URL in SocialMediaActivity.
 */
package com.dradevo.sce.MembershipBenefits;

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
import com.dradevo.sce.MembershipBenefits.presenter.BenefitsPresenter;
import com.dradevo.sce.MembershipBenefits.presenter.IBenefitsPresenter;
import com.dradevo.sce.MembershipBenefits.presenter.IBenefitsView;
import com.dradevo.sce.R;
import com.dradevo.sce.SocialAcounts.SocialMediaActivity;
import com.dradevo.sce.adapter.BenefitsAdapter;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.dradevo.sce.models.MembershipBenefit.BenefitsStateObject;
import com.dradevo.sce.models.MembershipBenefit.MembershipBenefitModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipBenefitsFragment extends BaseFragment implements IBenefitsView, BenefitsAdapter.OnItemClicked {
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    private BenefitsAdapter benefitsAdapter;
    /**
     * Restored from the fragment state in onCreate. It stays null when nothing was saved, and that
     * makes onViewCreated fetch instead of showing a cached list.
     */
    private List<MembershipBenefitModel> membershipBenefitModels;
    private RecyclerView.LayoutManager mLayoutManager;

    private IBenefitsPresenter benefitsPresenter;

    public static MembershipBenefitsFragment getInstance() {
        return new MembershipBenefitsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instanceof check also rejects a null state object, so the cast below cannot throw.
        // The saved list is only taken when this field does not already hold one.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof BenefitsStateObject) {
            BenefitsStateObject model = (BenefitsStateObject) getMainActivity()
                    .getCurrentFragmentStat().getObject();
            if (model != null) {
                if (membershipBenefitModels == null) {
                    membershipBenefitModels = model.getMembershipBenefitModels();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_benefits, container, false);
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

        // The presenter is created here, before onStart registers with EventBus, so onMessageEvent
        // always finds it set.
        benefitsPresenter = new BenefitsPresenter(this);
        benefitsAdapter = new BenefitsAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(benefitsAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // There are three cases. A restored list is shown at once with no request. With no
        // restored list, a request is made only when online. Offline, the error card shows the
        // check-internet text and the spinner stops.
        if (membershipBenefitModels != null) {
            loading.hide();
            benefitsAdapter.insertItems(membershipBenefitModels);
        } else if (isNetworkAvailable()) {
            benefitsPresenter.getBenefitsList();
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
    }

    /**
     * The presenter calls this only for a 200 response, and the body it passes may be null.
     */
    @Override
    public void onGetBenefitsListSuccess(List<MembershipBenefitModel> membershipBenefitModels) {
        loading.hide();
        if (membershipBenefitModels != null) {
            benefitsAdapter.insertItems(membershipBenefitModels);
            cardViewError.setVisibility(View.GONE);
            // An empty list still counts as success but shows the error card with the info icon
            // instead of a blank list, while the fragment is attached.
            if (membershipBenefitModels.isEmpty() && isAdded()) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        } else if (isAdded()) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.about_council_error));
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
        }

        // The result is saved as the fragment state even when it is null or empty. A saved null
        // leaves the cached list null, so the next onCreate leads to a fresh fetch. A saved empty
        // list is restored and shown as an empty list, without the error card.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            BenefitsStateObject benefitsStateObject = new BenefitsStateObject();
            benefitsStateObject.setMembershipBenefitModels(membershipBenefitModels);
            mainActivity.getCurrentFragmentStat().setObject(benefitsStateObject);
        }
    }

    /**
     * The error card replaces the list only when the adapter holds no items; items already shown
     * stay visible and only a toast appears. The presenter sends "400" for an unreachable network
     * or a timeout, and that maps to the check-internet text.
     */
    @Override
    public void onGetBenefitsListFail(String error) {
        if (isAdded()) {
            if (benefitsAdapter.getItemCount() == 0) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
            }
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
        // Registration is paired with onStart and onStop, so network-change events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refetches on every network-change event while started, even when a list is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusChangeNetwork event) {
        benefitsPresenter.getBenefitsList();
    }

    @Override
    public void onItemClicked(MembershipBenefitModel membershipBenefitModel) {
        SocialMediaActivity.start(getContext(),membershipBenefitModel.getMoreInfoUrl());
    }
}
