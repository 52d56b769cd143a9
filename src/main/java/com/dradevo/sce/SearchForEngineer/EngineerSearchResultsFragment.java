/*
 * Lists the engineer found for an id number. getInstance stores the id in the arguments, and
 * onViewCreated sets up the recycler and its adapter, then asks SearchForEngineerPresenter to
 * search using the current language. The presenter reports back through
 * onSearchForEngineerSuccess, which hands the single result to the adapter, or through
 * onSearchForEngineerFailed. Both callbacks hide the loader and, when there is nothing to show,
 * reveal an error card whose text and top icon say why. Without a network connection no search is
 * made and the error card appears immediately.
 */
package com.dradevo.sce.SearchForEngineer;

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
import com.dradevo.sce.SearchForEngineer.presenter.ISearchForEngineerPresenter;
import com.dradevo.sce.SearchForEngineer.presenter.ISearchForEngineerView;
import com.dradevo.sce.SearchForEngineer.presenter.SearchForEngineerPresenter;
import com.dradevo.sce.adapter.EngineerSearchResultAdapter;
import com.dradevo.sce.models.EngineerSearch.EngineerSearchResult;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class EngineerSearchResultsFragment extends BaseFragment implements ISearchForEngineerView {

    private static final String ID_NUMBER = "id_number";
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;

    private ISearchForEngineerPresenter iSearchForEngineerPresenter;
    private RecyclerView.LayoutManager mLayoutManager;
    private EngineerSearchResultAdapter engineerSearchResultAdapter;
    private String idNumber;

    /**
     * The id goes into the arguments bundle so it survives recreation of the fragment;
     * onViewCreated reads it back without a null check.
     */
    public static EngineerSearchResultsFragment getInstance(String idNumber) {
        EngineerSearchResultsFragment engineerSearchResultsFragment = new
                EngineerSearchResultsFragment();
        Bundle args = new Bundle();
        args.putString(ID_NUMBER, idNumber);
        engineerSearchResultsFragment.setArguments(args);
        return engineerSearchResultsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_engineer_search_results, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Back hides the keyboard first, then delegates the press to the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // Read before the search below, which sends it unchanged to the presenter.
        idNumber = getArguments().getString(ID_NUMBER);
        // The loader is shown here and hidden by whichever path ends the attempt: the offline
        // branch or either presenter callback.
        loading.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is attached before the search starts, so the success callback always has an
        // adapter to insert into.
        engineerSearchResultAdapter = new EngineerSearchResultAdapter(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(engineerSearchResultAdapter);
        // Up to 20 off-screen rows are kept for reuse without rebinding, and their drawing caches
        // are enabled at high quality.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        iSearchForEngineerPresenter = new SearchForEngineerPresenter(this);
        if (isNetworkAvailable()) {
            iSearchForEngineerPresenter.onSearchForEngineer(MainActivity.getLanguage(), idNumber);

        } else {
            loading.setVisibility(View.GONE);
            cardViewError.setVisibility(View.VISIBLE);
            // The no-network icon is set as the top drawable only; the zeros leave the left, right
            // and bottom sides without an icon.
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_net, 0, 0);
            noData.setText(getString(R.string.check_internet));
        }
    }

    @Override
    public void onSearchForEngineerSuccess(EngineerSearchResult searchResults) {
        // The result arrives asynchronously; isAdded makes sure the views and getString are still
        // usable.
        if (isAdded()) {
            loading.hide();
            if (searchResults != null) {
                // The presenter delivers one EngineerSearchResult, which is wrapped in a
                // one-element list because insertItems takes a list.
                ArrayList<EngineerSearchResult> engineerSearchResults = new ArrayList<>();
                engineerSearchResults.add(searchResults);
                if (engineerSearchResults.size() > 0) {
                    engineerSearchResultAdapter.insertItems(engineerSearchResults);
                    cardViewError.setVisibility(View.GONE);
                } else {
                    loading.hide();
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                }
            } else {
                // A null result is treated as no match: the error card is shown with the
                // about_council_error text.
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        }
    }

    @Override
    public void onSearchForEngineerFailed(String errorMsg) {
        if (isAdded()) {
            // Whatever the failure, the card shows the check_internet text and the no-network
            // icon; only the toast below carries the specific message.
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_net, 0, 0);
            // "400" is the presenter's marker for network and timeout failures; errorMsg may be
            // null.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }
}
