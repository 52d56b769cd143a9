/*
 * Shows the course search results for a SearchCoursesBody passed in the fragment arguments, loaded
 * in pages of 20. onViewCreated sets up the list, asks SearchResultPresenter for page 1, and adds
 * a scroll listener that requests the next page when the last item comes into view. The presenter
 * answers through onSuccess or onFail. These hide the progress indicators, add items to the
 * adapter, and move the paging state (pageNum, canLoadMore, isLoading) forward or re-arm it.
 * Tapping a course pushes its details screen onto the home tab.
 */
package com.dradevo.sce.CoursesSearchResult;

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
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.CoursesSearchResult.presenter.ISearchResultPresenter;
import com.dradevo.sce.CoursesSearchResult.presenter.SearchResultPresenter;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.SearchCoursesAdapter;
import com.dradevo.sce.courseDetails.CourseDetailsFragment;
import com.dradevo.sce.models.courses.Course;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.dradevo.sce.models.courses.SearchCoursesModel;
import com.wang.avi.AVLoadingIndicatorView;

public class CoursesSearchResultFragment extends BaseFragment implements IBaseView, SearchCoursesAdapter.OnDetailsClicked {

    /**
     * Key under which getInstance stores the search body and onViewCreated reads it back.
     */
    private static final String SEARCH_BODY = "searchBody";
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    /**
     * Refreshed from the layout manager on each downward scroll, then used to detect that the list
     * end is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Number of the next page to request. It starts at 1 and goes up only after a full page of 20
     * arrives.
     */
    int pageNum;
    /**
     * isLoading starts true and gates the scroll listener. canLoadMore starts false and becomes
     * true only after a full page has arrived.
     */
    private boolean canLoadMore, isLoading = true;
    private SearchCoursesAdapter searchCoursesAdapter;
    private ISearchResultPresenter iSearchResultPresenter;
    private LinearLayoutManager mLayoutManager;
    private SearchCoursesBody searchCoursesBody;

    /**
     * The body is stored as a Serializable argument, so it is read back in onViewCreated rather
     * than kept in a field here.
     */
    public static CoursesSearchResultFragment getInstance(SearchCoursesBody searchCoursesBody) {
        CoursesSearchResultFragment coursesSearchResultFragment = new CoursesSearchResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(SEARCH_BODY, searchCoursesBody);
        coursesSearchResultFragment.setArguments(args);
        return coursesSearchResultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_search_result, container,
                false);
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
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        mLayoutManager = new LinearLayoutManager(getContext());
        searchCoursesAdapter = new SearchCoursesAdapter(getContext(), CoursesSearchResultFragment.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(searchCoursesAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Fragments not created through getInstance have no arguments, so this read would throw
        // for them.
        searchCoursesBody = (SearchCoursesBody) getArguments().getSerializable(SEARCH_BODY);

        iSearchResultPresenter = new SearchResultPresenter(CoursesSearchResultFragment.this);
        pageNum = 1;
        // When offline at start, no request is sent. The error card is shown and the spinner
        // stopped. canLoadMore stays false, so scrolling sends nothing either.
        if (isNetworkAvailable()) {
            iSearchResultPresenter.onSearchForCourses(MainActivity.getLanguage(), searchCoursesBody, pageNum, 20);
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        // The condition holds when the last item is on screen. For example, with
                        // 20 items, the first visible at position 15 and 5 children shown, 15 + 5
                        // = 20 ≥ 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events cannot send the
                            // same page again; onSuccess sets it back after a full page, onFail
                            // after a failed request.
                            isLoading = false;
                            if (canLoadMore) {
                                iSearchResultPresenter.onSearchForCourses(MainActivity.getLanguage(), searchCoursesBody, pageNum, 20);
                                // This progress indicator is hidden again by onSuccess or onFail.
                                getMainActivity().showLoadMoreProgress();
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onDetailsClicked(Course course) {
        // pageNum goes back to 1 before the details screen is pushed. A result that arrives
        // afterwards is then judged as a first-page result.
        pageNum = 1;
        FragmentState fragment = new FragmentState(CourseDetailsFragment.getInstance(course), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
    }

    @Override
    public void onSuccess(Object object) {

        // A late answer after the screen was left is dropped.
        if (object instanceof SearchCoursesModel && isAdded()) {
            loading.hide();
            getMainActivity().hideLoadMoreProgress();
            // Example: page 1 returns 20 courses, so pageNum becomes 2 and both flags are set. A
            // scroll to the end clears isLoading and requests page 2. If page 2 returns 7 courses,
            // nothing is set, so isLoading stays false and no more pages are requested.
            if (((SearchCoursesModel) object).getCourses().size() >= 20) {
                pageNum++;
                canLoadMore = true;
                isLoading = true;
            }
            searchCoursesAdapter.insertItems((SearchCoursesModel) object);
            cardViewError.setVisibility(View.GONE);
            // An empty page never increments pageNum, so pageNum 1 here means the first page was
            // empty.
            if (((SearchCoursesModel) object).getCourses().isEmpty() && pageNum == 1) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }

        } else {
            // Any other result type shows the error card, but only on the first page and while
            // attached.
            if (isAdded() && pageNum == 1) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }

        }
    }

    @Override
    public void onFail(String msg) {
        loading.hide();
        // A failed page is asked for again on a later scroll to the end.
        isLoading = true;
        if (isAdded())
            getMainActivity().hideLoadMoreProgress();
        // Only a first-page failure shows the card and a toast. Later page failures just hide the
        // progress indicator and re-arm paging.
        if (isAdded() && pageNum == 1) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // "400" marks a connection failure
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }
        }
    }

}
