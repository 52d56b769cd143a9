/*
 * Shows the members of one committee in a list, fetched through a presenter that reports back
 * through the IListOfMembersView callbacks. getInstance stores the committee id in the arguments.
 * onViewCreated reads the id, builds the presenter, adapter and list, then asks the presenter for
 * members using the app language and the cached access token. On success the adapter is filled or
 * a no-data message is shown; on failure an error card and a toast are shown. Without a network or
 * a cached token no request is made, and the error card is shown instead.
 */
package com.dradevo.sce.ListOfCouncilMembers;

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
import com.dradevo.sce.ListOfCouncilMembers.presenter.IListOfMembersPresenter;
import com.dradevo.sce.ListOfCouncilMembers.presenter.IListOfMembersView;
import com.dradevo.sce.ListOfCouncilMembers.presenter.ListOfMembersPresenter;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.ListOfMembersAdapter;
import com.dradevo.sce.models.councilMembers.ListOfCouncilMembers;
import com.wang.avi.AVLoadingIndicatorView;

public class ListOfCouncilMembersFragment extends BaseFragment implements IListOfMembersView {

    private static final String COMMITTEE_ID = "CommitteeId";
    /**
     * Created in onViewCreated with this fragment as its view, so the presenter's results arrive
     * in the callbacks below.
     */
    private IListOfMembersPresenter iListOfMembersPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    private ListOfMembersAdapter listOfMembersAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public static ListOfCouncilMembersFragment getInstance(String CommitteeId) {

        ListOfCouncilMembersFragment listOfCouncilMembersFragment = new ListOfCouncilMembersFragment();
        Bundle args = new Bundle();
        args.putString(COMMITTEE_ID, CommitteeId);
        listOfCouncilMembersFragment.setArguments(args);
        return listOfCouncilMembersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_of_council_members, container, false);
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

        // Null if getInstance was given null; it is passed to the presenter unchanged.
        String CommitteeId = getArguments().getString(COMMITTEE_ID);

        iListOfMembersPresenter = new ListOfMembersPresenter(this);

        listOfMembersAdapter = new ListOfMembersAdapter(getContext());

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(listOfMembersAdapter);
        // Keeps up to 20 off-screen item views ready before handing them back to the recycler
        // pool, trading memory for smoother scrolling.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // With no network nothing is requested and the error card asks to check the connection.
        if (isNetworkAvailable()) {
            // A missing cached token gets the same check-internet message as having no network.
            if (CacheUtils.getInstance(getContext()).getToken() != null) {
                iListOfMembersPresenter.onGetListOfMembers(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(), CommitteeId);
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
    }

    @Override
    public void onGetListOfMembersSuccess(ListOfCouncilMembers listOfCouncilMembers) {
        // The spinner is hidden before any check, so it also goes away when the list comes back
        // empty.
        loading.setVisibility(View.GONE);
        // A null result and an empty member list both fall to the no-data branch; isAdded guards
        // getString, which needs the fragment to be attached to its activity.
        if (listOfCouncilMembers != null && !listOfCouncilMembers.getMembers().isEmpty()) {
            listOfMembersAdapter.insertItems(listOfCouncilMembers.getMembers());
            cardViewError.setVisibility(View.GONE);
        } else if (isAdded()) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.no_requests));
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
        }
    }

    @Override
    public void onGetListOfMembersFailed(String error) {
        // The callback can arrive after the user has left the screen; isAdded then skips all view
        // updates, because getString needs an attached context.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // An error text of "400" is shown as the check-internet message; any other text is
            // shown to the user as it is.
            if ("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            } else
                showToast(error);
        }
    }
}
