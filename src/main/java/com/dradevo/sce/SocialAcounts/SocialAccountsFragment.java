/*
 * Shows a list of social accounts in a RecyclerView and takes it from one of two sources: a list
 * cached on the main activity's current fragment state, or the network through a presenter.
 * onCreate reads the cached list, and onViewCreated sets up the toolbar and adapter. It then
 * either fills the adapter from that cache, starts a fetch, or shows the offline error card. The
 * presenter answers asynchronously through onGetSocialMediaSuccess or onGetSocialFail, and a
 * successful result is written back to the activity state. Tapping an item opens
 * SocialMediaActivity with that item's URL.
 */
package com.dradevo.sce.SocialAcounts;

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
import com.dradevo.sce.SocialAcounts.presenter.ISocialPresenter;
import com.dradevo.sce.SocialAcounts.presenter.SocialPresenter;
import com.dradevo.sce.SocialAcounts.view.ISocialView;
import com.dradevo.sce.adapter.SocialAccountsAdapter;
import com.dradevo.sce.models.Social.SocialModel;
import com.dradevo.sce.models.Social.SocialStateObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class SocialAccountsFragment extends BaseFragment implements ISocialView, SocialAccountsAdapter.OnItemClicked {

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
     * Set only in onCreate from the activity's cached state; the success callback's parameter of
     * the same name shadows it and never assigns it.
     */
    private List<SocialModel> socialModels;
    private RecyclerView.LayoutManager mLayoutManager;
    private SocialAccountsAdapter socialAdapter;

    private ISocialPresenter isocialPresenter;

    public static SocialAccountsFragment getInstance() {
        SocialAccountsFragment socialAccount = new SocialAccountsFragment();
        return socialAccount;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for null or for another fragment's state object, so only a social
        // state is read; anything else leaves socialModels null and leads to a network fetch
        // later.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof SocialStateObject) {
            SocialStateObject model = (SocialStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                // A list this instance already holds is kept rather than replaced by the cached
                // one.
                if (socialModels == null) {
                    socialModels = model.getSocialModels();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_accounts, container, false);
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

        // The presenter keeps this fragment as its view, so the callbacks below are how results
        // come back.
        isocialPresenter = new SocialPresenter(this);


        socialAdapter = new SocialAccountsAdapter(getContext(), this);

        mLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(socialAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // With a cached list the network is skipped entirely; without one, a fetch is only started
        // when a connection is reported available.
        if (socialModels != null) {
            loading.hide();
            socialAdapter.insertItems(socialModels);
        } else {
            if (isNetworkAvailable()) {
                // The request runs asynchronously; the loading indicator stays visible until one
                // of the two callbacks hides it.
                isocialPresenter.getSocialAccounts(MainActivity.getLanguage());
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }
    }

    @Override
    public void onGetSocialMediaSuccess(List<SocialModel> socialModels) {
        // The loading indicator is hidden before any check, so it goes away even when the fragment
        // is detached.
        loading.setVisibility(View.GONE);

        // An empty list shows the no-requests text with the error icon, while a non-empty one
        // fills the adapter and clears any earlier error card.
        if (!socialModels.isEmpty()) {
            socialAdapter.insertItems(socialModels);
            cardViewError.setVisibility(View.GONE);
        } else {
            // getString needs an attached fragment, so the empty-list message is skipped after
            // detachment.
            if (isAdded()) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.no_requests));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
        // The list is stored even when empty, so a recreated fragment shows the same result
        // without a new request.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            SocialStateObject socialStateObject = new SocialStateObject();
            socialStateObject.setSocialModels(socialModels);
            mainActivity.getCurrentFragmentStat().setObject(socialStateObject);
        }
    }

    @Override
    public void onGetSocialFail(String msg) {
        // Nothing is touched once the fragment is detached, because getString would fail without a
        // host.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // The presenter sends "400" for an unreachable network or a timeout; that is turned
            // into the localized check-internet text, and any other message is shown as received.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void onItemClicked(SocialModel socialModel) {
        SocialMediaActivity.start(getContext(),socialModel.getUrl());
    }
}
