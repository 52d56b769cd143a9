/*
 * Shows the branch list screen and reuses the council list layout, so it has the same loading
 * indicator, list and error card. On view creation it attaches a ListOfBranchesAdapter and, when
 * online, asks a BranchesPresenter for branches using the app language and the cached access
 * token. The presenter replies through onSuccess or onFail, which stop the spinner and either fill
 * the adapter or show the error card. A tapped branch is reported back through onClicked and opens
 * the council members screen for that branch's id on the home tab.
 */
package com.dradevo.sce.committee.listOfBranch;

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
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.ListOfCouncilMembers.ListOfCouncilMembersFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.ListOfBranchesAdapter;
import com.dradevo.sce.committee.listOfBranch.Presenter.BranchesPresenter;
import com.dradevo.sce.committee.listOfBranch.Presenter.IListOfBranchesPresenter;
import com.dradevo.sce.models.ListOfBranches.ListOfBranchesModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * Is both the presenter's view and the adapter's click listener, so both callbacks target this
 * instance.
 */
public class ListOfBranchesFragment extends BaseFragment implements IBaseView, ListOfBranchesAdapter.OnClicked {

    /**
     * Creates a fragment without arguments; setup happens in onViewCreated.
     */
    public static ListOfBranchesFragment getInstance() {
        ListOfBranchesFragment listOfBranchesFragment = new ListOfBranchesFragment();
        return listOfBranchesFragment;
    }

    /**
     * Null until ButterKnife.bind in onCreateView fills them.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Built in onViewCreated with this fragment as the view that receives results.
     */
    private IListOfBranchesPresenter iListOfBranchesPresenter;
    private ListOfBranchesAdapter listOfBranchesAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_council_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and adapter must exist before the request starts, so a reply can be shown.
        iListOfBranchesPresenter = new BranchesPresenter(this);
        listOfBranchesAdapter = new ListOfBranchesAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(listOfBranchesAdapter);
        // Keeps up to 20 off-screen rows before recycling them, trading memory for fewer rebinds.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Offline, no request is made and neither callback will run, so this branch itself stops
        // the spinner and shows the message.
        if (isNetworkAvailable()) {
            iListOfBranchesPresenter.getListOfBranches(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();

        }
    }

    @Override
    public void onClicked(ListOfBranchesModel listOfBranchesModel, int position) {

        // The branch id is handed to the council members screen, which is pushed onto the home
        // tab's stack.
        FragmentState fragmentState = new FragmentState(ListOfCouncilMembersFragment.getInstance(listOfBranchesModel.getId()), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @Override
    public void onSuccess(Object object) {
        // The loop runs at most once; an empty list skips it and shows the empty-state card here.
        if (object instanceof List) {
            // isAdded guards every UI change, because a late reply after detachment would make
            // getString throw.
            if (((List) object).isEmpty() && isAdded()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
            // Only the first element is checked to confirm the list type
            for (Object item : (List) object) {
                // Example: five ListOfBranchesModel items pass on the first item and are inserted
                // together in one call; a first item of another type leaves the screen unchanged
                // with the spinner still running.
                if (item instanceof ListOfBranchesModel && isAdded()) {
                    loading.hide();
                    if (!((List) object).isEmpty()) {
                        // The whole list goes to the adapter at once, not just the item that was
                        // checked.
                        listOfBranchesAdapter.insertItems((List<ListOfBranchesModel>) object);
                        cardViewError.setVisibility(View.GONE);
                    }else {
                        cardViewError.setVisibility(View.VISIBLE);
                        noData.setText(getString(R.string.about_council_error));
                    }
                }
                break;
            }
        } else if (isAdded()) {
            // A null body from a 200 answer shows the same empty-state card.
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.about_council_error));
        }

    }


    @Override
    public void onFail(String msg) {
        // The card text is always the internet-check string; only the toast varies with the
        // message.
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // "400" is the presenter's connectivity code and becomes the localized internet
            // message; any other message is shown as given.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);

            }
        }
    }

}
