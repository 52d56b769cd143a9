/*
 * Shows the signed-in user's past course requests in a list loaded twenty per page, and opens a
 * rating screen from a row's rate icon. onViewCreated either shows a login prompt or requests page
 * one. onSuccess and onFail advance pageNum and re-arm isLoading. The scroll listener asks for the
 * next page only while both isLoading and canLoadMore are true.
 */
package com.dradevo.sce.Courses.prevuies;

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
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Courses.prevuies.presenter.IPreviousPresenter;
import com.dradevo.sce.Courses.prevuies.presenter.PreviousPresenter;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Rating.RatingCourseFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.MyCoursesAdapter;
import com.dradevo.sce.models.MyRequests.MyRequestsModel;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Registered with the adapter as its rate listener in onViewCreated; onRateClicked receives a
 * request id from it.
 */
public class PrevuiesCoursesFragment extends BaseFragment implements IBaseView, MyCoursesAdapter.OnRateIconClicked {

    private IPreviousPresenter iPreviousPresenter;
    private LinearLayoutManager mLayoutManager;
    private MyCoursesAdapter myCoursesAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.no_data)
    TextView noData;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Next page to request; it advances only when a page of at least 20 arrives, so it reads 1
     * until the first full page.
     */
    private int pageNum = 1;
    /**
     * isLoading starts true so the first end-of-list scroll is checked. canLoadMore starts false
     * and is never cleared once a full page arrives, so the stop after a short page relies on
     * isLoading staying false.
     */
    private boolean isLoading = true, canLoadMore;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    public PrevuiesCoursesFragment() {
    }

    public static PrevuiesCoursesFragment getInstance() {
        PrevuiesCoursesFragment prevuiesCoursesFragment = new PrevuiesCoursesFragment();
        return prevuiesCoursesFragment;
    }

    @BindView(R.id.please_login_container)
    View pleaseLoginContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prevuies_courses, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a cached access token only the login prompt shows, and the presenter, adapter
        // and layout manager stay unset.
        if (CacheUtils.getInstance(getContext()).getToken() != null &&
                CacheUtils.getInstance(getContext()).getToken().getAccessToken() != null) {
            pleaseLoginContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            iPreviousPresenter = new PreviousPresenter(this);
            myCoursesAdapter = new MyCoursesAdapter(getContext());
            myCoursesAdapter = new MyCoursesAdapter(getContext(), this);
            mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(myCoursesAdapter);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // First request: page 1 of size 20, the same size onSuccess compares against.
            iPreviousPresenter.onGetPreviousCourses(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), pageNum, 20);
        } else {
            pleaseLoginContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls never fetch.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    // For example, 5 children shown starting at position 15 of 20 items gives 5 +
                    // 15 = 20 >= 20, so the last row is visible.
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (isLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before requesting so repeated scroll events don't send the
                            // same page twice; set again when a full page returns or the request
                            // fails.
                            isLoading = false;
                            // With no full page so far, reaching the end sends nothing, and the
                            // cleared isLoading then blocks further checks.
                            if (canLoadMore) {
                                iPreviousPresenter.onGetPreviousCourses(MainActivity.getLanguage(),
                                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(), pageNum, 20);
                                getMainActivity().showLoadMoreProgress();
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.log_in)
    void goToLogin() {
        // Bound to the login prompt's button; pushes the login screen onto the home tab.
        FragmentState fragmentState = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_home), true, false, 1), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @Override
    public void onRateClicked(String requestId) {
        // Pushes the rating screen for the given request id onto the home tab's stack.
        FragmentState fragmentState = new FragmentState(RatingCourseFragment.getInstance(requestId), null);

        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);

    }

    @Override
    public void onSuccess(Object object) {
        // A late answer after the screen was left is dropped.
        if (object instanceof MyRequestsModel && isAdded()) {
            loading.hide();
            getMainActivity().hideLoadMoreProgress();
            // 20 or more results mean another page may exist: page 1 with 20 rows moves pageNum to
            // 2 and re-arms both flags, while 12 rows leaves pageNum at 1 and paging stops.
            if (((MyRequestsModel) object).getRequests().size() >= 20) {
                pageNum++;
                isLoading = true;
                canLoadMore = true;
            }
            // Every page is handed to the adapter through insertItems, including an empty one.
            myCoursesAdapter.insertItems((MyRequestsModel) object);
            // pageNum == 1 here means no full page ever arrived, so only an empty first response
            // shows the no-data card; otherwise the card is hidden.
            if (((MyRequestsModel) object).getRequests().isEmpty() && pageNum == 1) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            } else {
                cardViewError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        loading.hide();
        // A failed page is asked for again on a later scroll to the end.
        isLoading = true;
        if (isAdded()) {
            getMainActivity().hideLoadMoreProgress();
            // Errors are shown only while no full page has loaded; a failed later page just hides
            // the load-more progress and can be requested again by scrolling to the end.
            if (pageNum == 1) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                // "400" is shown as the localized connectivity text; any other message is toasted
                // as it came.
                if ("400".equals(msg))
                    showToast(getString(R.string.check_internet));
                else
                    showToast(msg);
            }
        }
    }
}
