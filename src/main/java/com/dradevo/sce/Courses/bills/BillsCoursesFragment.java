/*
 * Shows the signed-in user's previous invoices in a list that loads twenty items per page.
 * onViewCreated either shows a login prompt or builds the list and asks the presenter for page
 * one. The presenter answers through onSuccess or onFail, which advance pageNum and re-arm
 * isLoading. The scroll listener reads those flags to request the next page when the user reaches
 * the bottom. Only the first page decides whether the no-data or error card appears.
 */
package com.dradevo.sce.Courses.bills;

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
import com.dradevo.sce.Courses.bills.presenter.BillsCoursesPresenter;
import com.dradevo.sce.Courses.bills.presenter.IBillsCoursesPresenter;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.PreviousInvoicesAdapter;
import com.dradevo.sce.models.previousInvoices.PreviousInvoicesModel;
import com.wang.avi.AVLoadingIndicatorView;

public class BillsCoursesFragment extends BaseFragment implements IBaseView {

    private IBillsCoursesPresenter iBillsCoursesPresenter;
    private LinearLayoutManager mLayoutManager;
    private PreviousInvoicesAdapter previousInvoicesAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.no_data)
    TextView noData;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Starts true so the first scroll to the bottom can trigger a request; cleared when a request
     * fires and set again after a full page arrives or the request fails.
     */
    private boolean isLoading = true;
    /**
     * Next page to request, counted from 1; it rises only after a page of at least 20 arrives, so
     * it stays 1 until the first full page.
     */
    int pageNum = 1;
    /**
     * Stays false until a full page arrives and is never cleared afterward; paging stops after a
     * short page because isLoading stays false instead.
     */
    private boolean canLoadMore;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    public BillsCoursesFragment() {
    }

    public static BillsCoursesFragment getInstance() {
        BillsCoursesFragment billsCoursesFragment = new BillsCoursesFragment();
        return billsCoursesFragment;
    }

    @BindView(R.id.please_login_container)
    View pleaseLoginContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills_courses, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cached access token decides the whole screen: without one, no presenter, adapter or
        // layout manager is created and only the login prompt shows.
        if(CacheUtils.getInstance(getContext()).getToken() != null &&
                CacheUtils.getInstance(getContext()).getToken().getAccessToken() != null){
            pleaseLoginContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        iBillsCoursesPresenter = new BillsCoursesPresenter(this);
        previousInvoicesAdapter = new PreviousInvoicesAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(previousInvoicesAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // Page 1 with page size 20; onSuccess uses the same 20 to decide whether another page
            // may exist.
            iBillsCoursesPresenter.onGetBillsCourses(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), pageNum, 20);
        }else {
            pleaseLoginContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, so scrolling back up never fetches.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (isLoading) {
                        // End test: with 6 children shown from position 14 of 20 items, 6 + 14 =
                        // 20 >= 20, so the last row is on screen.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = false;
                            // If no full page has arrived yet, reaching the end only clears
                            // isLoading and sends nothing; after a short later page isLoading
                            // stays false, so no further request goes out.
                            if (canLoadMore) {
                                iBillsCoursesPresenter.onGetBillsCourses(MainActivity.getLanguage(),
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
    void goToLogin(){
        FragmentState fragmentState = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_home),true,false,2),null);
        ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_home),fragmentState,true);
    }

    @Override
    public void onSuccess(Object object) {
        // A late answer after the screen was left is dropped.
        if (object instanceof PreviousInvoicesModel && isAdded()) {
            loading.hide();
            getMainActivity().hideLoadMoreProgress();
            // A page of 20 or more means more may follow: page 1 returning 20 invoices sets
            // pageNum to 2 and re-arms both flags, while returning 7 leaves pageNum at 1 and ends
            // paging.
            if (((PreviousInvoicesModel) object).getRequests().size() >= 20) {
                pageNum++;
                canLoadMore = true;
                isLoading = true;
            }
            if (isAdded()) {
                previousInvoicesAdapter.insertItems((PreviousInvoicesModel) object);
                // Because pageNum only advances on a full page, pageNum == 1 means no full page
                // ever arrived, so an empty first response shows the no-data card and an empty
                // later page just hides it.
                if (((PreviousInvoicesModel) object).getRequests().isEmpty() && pageNum == 1) {
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                    noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
                } else {
                    cardViewError.setVisibility(View.GONE);
                }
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
            // Only a failure before any full page arrived shows the error card and a toast; a
            // failed later page only hides the load-more progress.
            if (pageNum == 1) {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                // "400" is the presenter's connectivity marker and is shown as the localized
                // check-internet text; any other message is toasted as received.
                if ("400".equals(msg))
                    showToast(getString(R.string.check_internet));
                else
                    showToast(msg);
            }
        }
    }
}
