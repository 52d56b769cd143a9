/*
 * Shows paged results of an office licence search. getInstance stores the four search fields as
 * arguments, and onViewCreated turns them into one request body, sets up the list and asks
 * SearchResultPresenter for page 1. The presenter answers through onGetResultSuccess or
 * onGetResultFail. These append rows or show the error card, and they update the page counter and
 * the two flags the scroll listener reads. Further pages are requested only from that listener,
 * and only after a full page of 20 has arrived.
 */
package com.dradevo.sce.Search_result;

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
import com.dradevo.sce.Search_result.presenter.ISearchResultPresenter;
import com.dradevo.sce.Search_result.presenter.ISearchResultView;
import com.dradevo.sce.Search_result.presenter.SearchResultPresenter;
import com.dradevo.sce.adapter.ValidateSearchAdapter;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchResultFragment extends BaseFragment implements ISearchResultView {

    /**
     * getInstance writes these keys and onViewCreated reads them, so both sides must use the same
     * names.
     */
    private static final String OFFICE_NAME = "officeName";
    private static final String LICENCE_NUMBER = "licenseNumber";
    private static final String OFFICE_TYPE = "officeType";
    private static final String CITY_ID = "cityId";
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Recomputed on each downward scroll to tell whether the last row has come into view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Built once from the arguments and reused for every page, so only pageNum changes between
     * requests.
     */
    ValidateLincenseBody validateLincenseBody;
    //pagenation
    private int pageNum = 1;
    /**
     * Acts as a gate so that one scroll past the end sends at most one request; it is cleared when
     * a page is requested and set again when a full page arrives or the request fails.
     */
    private boolean isLoading = true;
    /**
     * Becomes true once a page of 20 or more arrives. Until then, reaching the end of the list
     * closes the gate but sends no request.
     */
    private boolean canLoadMore;
    //object
    private ValidateSearchAdapter validateSearchAdapter;
    private ISearchResultPresenter iSearchResultPresenter;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    //methods
    public static SearchResultFragment getInstance(String officeName, String licenseNumber, String officeType, String cityId) {
        // The search fields go into a Bundle through setArguments, which Android keeps when it
        // recreates the fragment, instead of into fields.
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(OFFICE_NAME, officeName);
        args.putString(LICENCE_NUMBER, licenseNumber);
        args.putString(OFFICE_TYPE, officeType);
        args.putString(CITY_ID, cityId);
        searchResultFragment.setArguments(args);
        return searchResultFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        // Binding must come before onViewCreated, because that method touches the bound views
        // straight away.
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
                // The keyboard is hidden before going back, and the cast requires the host
                // activity to be MainActivity.
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // getArguments is null unless arguments were set, so this fragment must be created through
        // getInstance.
        Bundle bundle = getArguments();
        String officeName, officeType, cityID, licenseNumber;
        officeName = bundle.getString(OFFICE_NAME);
        officeType = bundle.getString(OFFICE_TYPE);
        licenseNumber = bundle.getString(LICENCE_NUMBER);
        cityID = bundle.getString(CITY_ID);
        // The spinner shows until either callback hides it.
        loading.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(getContext());
        validateSearchAdapter = new ValidateSearchAdapter(getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(validateSearchAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The presenter keeps this fragment as its view and reports back to it after each request.
        iSearchResultPresenter = new SearchResultPresenter(this);
        validateLincenseBody = new ValidateLincenseBody(officeName, licenseNumber, officeType, cityID);
        if (isNetworkAvailable()) {
            // Page 1 is requested with a page size of 20, the same size used for later pages and
            // by the full-page test in onGetResultSuccess.
            iSearchResultPresenter.getSearchResultList(MainActivity.getLanguage(), validateLincenseBody, pageNum, 20);
        } else {
            loading.setVisibility(View.GONE);
            // When offline no request is sent and canLoadMore stays false, so scrolling later
            // sends nothing either.
            cardViewError.setVisibility(View.VISIBLE);
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_net, 0, 0);
            noData.setText(getString(R.string.check_internet));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //check for scroll down
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        // Example: 5 rows on screen, the first visible at position 15, and 20 rows
                        // in all gives 5 + 15 = 20 >= 20, so the end has been reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // The gate closes before canLoadMore is checked. When no request is
                            // sent, it stays closed until a callback reopens it.
                            isLoading = false;
                            if (canLoadMore) {
                                iSearchResultPresenter.getSearchResultList(MainActivity.getLanguage(), validateLincenseBody, pageNum, 20);
                                // The activity's load-more progress stays up until either callback
                                // hides it.
                                getMainActivity().showLoadMoreProgress();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onGetResultSuccess(ValidateLincenseModel validateLincenseModel) {
        loading.hide();
        // A fragment that is gone may have no activity left to hide the progress in.
        if (isAdded()) {
            getMainActivity().hideLoadMoreProgress();
        }
        // A page of 20 or more counts as full. Example: page 1 returns 20, so pageNum becomes 2
        // and the next scroll to the end asks for page 2. If page 2 then returns 12, pageNum stays
        // 2 and the gate stays closed, so nothing more is requested.
        if (validateLincenseModel.getOffices() != null && validateLincenseModel.getOffices().size() >= 20) {
            pageNum++;
            canLoadMore = true;
            isLoading = true;
        }
        if (isAdded()) {
            // insertItems appends rows to the ones already shown. A null or empty list skips
            // insertion.
            if (validateLincenseModel.getOffices() != null && validateLincenseModel.getOffices().size() > 0) {
                validateSearchAdapter.insertItems(validateLincenseModel);
                cardViewError.setVisibility(View.GONE);
            } else if (pageNum == 1) {
                // An empty later page leaves the rows already listed; only an empty first page
                // shows the no-data card.
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        }
    }

    @Override
    public void onGetResultFail(String errorMsg) {
        loading.hide();
        if (isAdded()) {
            getMainActivity().hideLoadMoreProgress();
        }
        // The gate reopens so that a later scroll asks for the same page again.
        isLoading = true;
        // A failure on a later page shows no card or toast, and the rows already listed stay on
        // screen.
        if (isAdded() && pageNum == 1) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_net, 0, 0);
            noData.setText(getString(R.string.check_internet));
            // "400" is the presenter's marker for a network or timeout failure, not an HTTP
            // status.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }
}
