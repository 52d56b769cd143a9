/*
 * Shows the branches as an expandable list and opens driving directions to a branch when one is
 * picked. On creation it reuses a branch list stored in the main activity's current fragment
 * state; otherwise, once the view exists, it asks BranchesPresenter for the list if the network is
 * available. The presenter answers through onSuccess or onFail, and a fetched list is written back
 * into that fragment state so a recreated fragment can skip the request.
 */
package com.dradevo.sce.Branches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Branches.presenter.BranchesPresenter;
import com.dradevo.sce.Branches.presenter.IBranchesPresenter;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.BranchesAdapter;
import com.dradevo.sce.models.Branches.BranchesModel;
import com.dradevo.sce.models.Branches.BranchesStateObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Iterator;
import java.util.List;

public class BranchesFragment extends BaseFragment implements IBaseView, BranchesAdapter.OnItemClicked {

    private IBranchesPresenter iBranchesPresenter;
    private BranchesAdapter branchesAdapter;
    /**
     * Set only from saved fragment state in onCreate; a fetched list goes to the adapter and the
     * state object but not into this field.
     */
    private List<BranchesModel> branchesModels;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Group the user opened last, or -1 when none has been opened yet.
     */
    private int lastExpandedPosition = -1;


    public static BranchesFragment getInstance() {
        BranchesFragment branchesFragment = new BranchesFragment();
        return branchesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof test is false when the stored state holds no object or one belonging to
        // another screen, so only a BranchesStateObject is read. The null check on branchesModels
        // keeps an already-held list from being replaced.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof BranchesStateObject) {
            BranchesStateObject model = (BranchesStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null && branchesModels == null) {
                branchesModels = model.getBranchesModels();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branches, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iBranchesPresenter = new BranchesPresenter(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // A restored list is shown straight away without a request; unlike the fresh-load path it
        // does not expand the first group.
        if (branchesModels != null) {
            cardView.setVisibility(View.VISIBLE);
            loading.hide();
            branchesAdapter = new BranchesAdapter(getContext(), branchesModels, this);
            expandableListView.setAdapter(branchesAdapter);
        } else {
            if (isNetworkAvailable()) {
                iBranchesPresenter.getBranchesList();
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previously open group so only one stays open. Example: with group
                // 0 open, expanding group 2 collapses 0 and records 2; expanding 0 later collapses
                // 2. Re-expanding the same group collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
    }

    @Override
    public void onItemClicked(BranchesModel branchesModel) {
        // Builds a Google Maps driving-directions link from the branch's latitude and longitude,
        // e.g. 30.1 and 31.2 give daddr=30.1,31.2; ACTION_VIEW lets the system choose which app
        // handles it.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://maps.google.com/?daddr="+branchesModel.getLatitude()+","+branchesModel.getLongitude()+"&directionsmode=driving"));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);
    }

    @Override
    public void onSuccess(Object respond) {
        // An empty list matches no element type and shows the empty-state card.
        if (respond instanceof List<?>) {
            // Only the first element is inspected to decide the list's type
            Iterator<?> iterator = ((List<?>) respond).iterator();
            if (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof BranchesModel) {
                    cardView.setVisibility(View.VISIBLE);
                    loading.hide();
                    branchesAdapter = new BranchesAdapter(getContext(), (List<BranchesModel>) respond, this);
                    expandableListView.setAdapter(branchesAdapter);
                    // Opens the first group and scrolls to it, so a fresh list never appears fully
                    // collapsed.
                    expandableListView.expandGroup(0);
                    expandableListView.setSelectedGroup(0);
                    // The same list is stored in the current fragment state, which onCreate reads
                    // back when this fragment is created again.
                    MainActivity mainActivity = getMainActivity();
                    if (mainActivity != null) {
                        BranchesStateObject branchesStateObject = new BranchesStateObject();
                        branchesStateObject.setBranchesModels((List<BranchesModel>) respond);
                        mainActivity.getCurrentFragmentStat().setObject(branchesStateObject);
                    }
                }
            } else if (isAdded()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }

        } else if (isAdded()) {
            // A null body from a 200 answer shows the same empty-state card.
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.about_council_error));
        }
    }

    @Override
    public void onFail(String errorMessage) {
        // isAdded guards against callbacks that arrive after the fragment has left its activity,
        // when getString and the views can no longer be used.
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // The presenter's "400" sentinel for unreachable networks and timeouts is shown as the
            // localized check-internet text; any other message, possibly null, is shown as given.
            if ("400".equals(errorMessage)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMessage);
            }
        }
    }


}
