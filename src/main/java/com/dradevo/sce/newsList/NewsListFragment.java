/*
 * Shows a paged list of news cards. It starts from pages saved in the main activity's fragment
 * state, or from the disk cache while the first page is fetched. NewsListPresenter requests pages
 * and calls back onGetNewsSuccess or OnGetNewsFail. These update the adapter, the next-page token
 * pageInfo, and the isLoading and canLoadMore flags that gate the scroll listener. Each successful
 * page is appended to newsList, which is written back into the fragment state so a recreated
 * fragment starts from it. A network-change event on the EventBus asks again for the pending next
 * page.
 */
package com.dradevo.sce.newsList;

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
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.NewsDetails.NewsDetailsFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.NewsAdapter;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.dradevo.sce.models.newsModel.News;
import com.dradevo.sce.models.newsModel.NewsModel;
import com.dradevo.sce.newsList.presenter.INewsPresenter;
import com.dradevo.sce.newsList.presenter.INewsView;
import com.dradevo.sce.newsList.presenter.NewsListPresenter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends BaseFragment implements INewsView, NewsAdapter.OnItemClicked {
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
    private LinearLayoutManager mLayoutManager;
    private NewsAdapter newsAdapter;
    private INewsPresenter presenter;
    /**
     * Pages restored in onCreate; when non-null, onViewCreated shows them and skips the first-page
     * request.
     */
    private List<News> newsModel;
    private NewsModel newsList;
    /**
     * Items read from the disk cache, kept only until the first successful response removes them
     * from the adapter.
     */
    private List<News> cachedNews;
    /**
     * Query part of the next page, taken from the text starting at "Paged" in the next-page link;
     * null means there is no further page.
     */
    private String pageInfo;
    /**
     * True while the scroll listener may start a request; cleared when a request is triggered and
     * set again by either callback.
     */
    private boolean isLoading = true;
    /**
     * Stays false until the first successful response, so scrolling over cached or restored items
     * never asks for a page.
     */
    private boolean canLoadMore;
    int pastVisiblesItems, visibleItemCount, totalItemCount;


    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved object is a NewsModel only after onGetNewsSuccess has stored newsList there;
        // otherwise nothing is restored.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof NewsModel) {
            NewsModel model = (NewsModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (newsModel == null) {
                    // The cast requires getNews() to return an ArrayList at runtime.
                    newsModel = (ArrayList<News>) model.getNews();
                } else {

                    // Merging skips items already present, as judged by News.equals.
                    for (int i = 0; i < model.getNews().size(); i++) {
                        if (!newsModel.contains(model.getNews().get(i))) {
                            newsModel.add(model.getNews().get(i));
                        }
                    }
                }
                if (model.getNextPageUrl() != null) {
                    // The link must contain "Paged": for "a/b?PagedX=1" the token is "PagedX=1",
                    // while without it indexOf gives -1 and substring throws.
                    pageInfo = model.getNextPageUrl().substring(model.getNextPageUrl().indexOf("Paged"));
                } else {
                    pageInfo = null;
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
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

        presenter = new NewsListPresenter(this);
        newsAdapter = new NewsAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Restored pages take priority; otherwise the cached list fills the adapter while the
        // first page loads.
        if (newsModel != null) {
            newsAdapter.insertItems(newsModel);
        } else {
            cachedNews = CacheUtils.getInstance(getContext()).getCachedNewsList();
            newsAdapter.insertItems(cachedNews);
        }

        if (isNetworkAvailable()) {
            if (newsModel == null) {
                // An empty pageInfo string asks for the first page, 20 items long.
                presenter.getOrganizationNews(20, "");
            } else {
                loading.hide();
            }
        } else {
            // Offline, the spinner is hidden if anything is listed; the error card appears only
            // when the adapter is empty.
            if (cachedNews != null && cachedNews.size() != 0) {
                loading.hide();
            } else if (newsModel != null && newsModel.size() != 0) {
                loading.hide();
            } else {
                if (newsAdapter.getItemCount() == 0) {
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.check_internet));
                    loading.hide();
                }
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //scrolling down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();


                    if (isLoading) {
                        // Example: 5 visible rows starting at position 15 with 20 items gives 5 +
                        // 15 >= 20, so the end is reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = false;
                            // isLoading has already been cleared, so if there is no next page, no
                            // more requests are made until a response sets it back.
                            if (pageInfo != null && canLoadMore) {
                                presenter.getOrganizationNews(20, pageInfo);
                                // The activity's footer progress is hidden again by either
                                // callback.
                                getMainActivity().showLoadMoreProgress();
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onGetNewsSuccess(NewsModel newsModel) {
        if (isAdded()) {
            // The first success enables paging for later scrolls.
            canLoadMore = true;
            loading.hide();
            isLoading = true;
            if (newsModel != null) {
                cardViewError.setVisibility(View.GONE);
                // Cached rows are removed once real data arrives, so they are not shown next to
                // the fresh page.
                if (cachedNews != null) {
                    newsAdapter.clearCachedItems(cachedNews);
                    cachedNews = null;
                }
                // After the cached rows are cleared, the adapter is empty only before the first
                // page is inserted, so only the first page is cached to disk.
                if (newsAdapter.getItemCount() == 0) {
                    if (newsModel.getNews() != null) {
                        CacheUtils.getInstance(getContext()).cacheNewsList(newsModel.getNews());
                    }
                }
                // The parameter shadows the newsModel field; newsList holds the accumulated pages.
                if (this.newsList == null) {
                    this.newsList = newsModel;
                } else {
                    // Mutates the first response's list in place; it assumes getNews() returns a
                    // modifiable list. The saved next-page link follows the latest page, so a
                    // restored screen doesn't ask for a page it already holds.
                    this.newsList.getNews().addAll(newsModel.getNews());
                    this.newsList.setNextPageUrl(newsModel.getNextPageUrl());
                }

                newsAdapter.insertItems(newsModel.getNews());

                if (newsModel.getNextPageUrl() != null) {
                    pageInfo = newsModel.getNextPageUrl().substring(newsModel.getNextPageUrl().indexOf("Paged"));
                } else {
                    pageInfo = null;
                }
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    // Storing newsList lets onCreate rebuild the list if this fragment is
                    // recreated from the tab stack.
                    mainActivity.getCurrentFragmentStat().setObject(newsList);
                }
                // A page with no items shows the error card with the about_council_error text.
                if (newsModel.getNews().isEmpty()) {
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                }
            } else {
                // A null body leaves cached rows in place; the error card shows only when no cache
                // was loaded.
                if (cachedNews == null && isAdded()) {
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                    noData.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_info_error, 0, 0);
                }
            }
            getMainActivity().hideLoadMoreProgress();
        }
    }

    @Override
    public void OnGetNewsFail(String errorMsg) {
        if (isAdded()) {
            // Re-arms paging so scrolling can ask for the failed page again.
            isLoading = true;
            loading.hide();
            // The error card appears only when nothing is listed; with items shown, only the toast
            // reports the failure.
            if (newsAdapter.getItemCount() == 0) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
            }

            // "400" is the presenter's marker for an unreachable network or a timeout, turned into
            // the localized check-internet text.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
            getMainActivity().hideLoadMoreProgress();
        }
    }

    @Override
    public void onItemClicked(News model) {
        // The details screen is pushed onto the home tab's stack, with a null saved object.
        FragmentState fragmentState = new FragmentState(NewsDetailsFragment.newInstance(model),null);

        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home),
                        fragmentState,
                true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusChangeNetwork event) {
        // Retries only a pending next page. With pageInfo null, before any page or after the last
        // one, nothing is requested, and isLoading is left as it is.
        if (pageInfo != null) {
            presenter.getOrganizationNews(20, pageInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a second registration when onStart runs again, since unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
