/*
 * Shows arbitrations in a RecyclerView that loads pages of 20 through ArbitrationPresenter as the
 * user scrolls down. The first page is requested in onViewCreated when the network is available;
 * otherwise the error card is shown. A scroll listener waits for the last item to come into view
 * and, while the isLoading gate is open and canLoadMore is set, requests page pageNum and shows
 * the activity's load-more progress. onSuccess advances pageNum and reopens the gate only when a
 * full page of 20 arrives, so a shorter page ends paging. onFail shows the error card only while
 * pageNum is still 1.
 */
package com.dradevo.sce.Arbitration;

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

import com.dradevo.sce.Arbitration.presenter.ArbitrationPresenter;
import com.dradevo.sce.Arbitration.presenter.IArbitrationPresenter;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.ArbitrationAdapter;
import com.dradevo.sce.models.Arbitration.ArbitrationModel;
import com.wang.avi.AVLoadingIndicatorView;

public class ArbitrationFragment extends BaseFragment implements IBaseView {

    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.card_view_error)
    CardView cardViewError;

    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;
    private ArbitrationAdapter arbitrationAdapter;
    /**
     * isLoading is the gate that lets a scroll start a request, and it starts open. canLoadMore
     * starts false and is set only after a full page, so no scroll request happens before the
     * first full page.
     */
    private boolean isLoading=true,canLoadMore;
    private IArbitrationPresenter iArbitrationPresenter;
    /**
     * pageNum is the next page to fetch; it is set to 1 before the first request and grows only
     * after a full page.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount,pageNum;


    public static ArbitrationFragment getInstance() {
        ArbitrationFragment arbitrationFragment = new ArbitrationFragment();
        return arbitrationFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arbitration, container, false);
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
                ((MainActivity)getActivity()).onBackPressed();
            }
        });
        arbitrationAdapter=new ArbitrationAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(arbitrationAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        iArbitrationPresenter=new ArbitrationPresenter(this);

        if (isNetworkAvailable()){
            pageNum=1;
            iArbitrationPresenter.getArbitrationList(MainActivity.getLanguage(),pageNum,20);
        }else {
        cardViewError.setVisibility(View.VISIBLE);
        noData.setText(getString(R.string.check_internet));
        loading.hide();
    }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls can reach the end of the list.
            if (dy > 0) //check for scroll down
            {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                if (isLoading) {
                    // Example: with 5 visible rows, the first visible row at position 15 and 20
                    // items, 5+15=20 is at least 20, so the end is reached.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Closing the gate prevents duplicate requests while one is in flight;
                        // only a full page or a failure reopens it.
                        isLoading = false;
                        if (canLoadMore) {
                            iArbitrationPresenter.getArbitrationList(MainActivity.getLanguage(), pageNum, 20);
                            getMainActivity().showLoadMoreProgress();
                        }
                    }
                }
            }
        }
    });
}

    @Override
    public void onSuccess(Object object) {
        // Results of another type, or ones arriving after the fragment is detached, are ignored.
        if (object instanceof ArbitrationModel && isAdded()) {
            loading.hide();
            getMainActivity().hideLoadMoreProgress();
            if (!((ArbitrationModel)object).getArbitrations().isEmpty()) {
                // Example: 20 items move pageNum from 1 to 2 and reopen paging; 12 items leave the
                // gate closed, so no further page is requested.
                if (((ArbitrationModel)object).getArbitrations().size()>=20) {
                    pageNum++;
                    canLoadMore = true;
                    isLoading = true;
                }
                arbitrationAdapter.insertItems((ArbitrationModel)object);
                cardViewError.setVisibility(View.GONE);
            }else if (isAdded() && pageNum==1){
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_info_error,0,0);
            }
        }
    }

    @Override
    public void onFail(String msg) {
         loading.hide();
         if (isAdded())
             getMainActivity().hideLoadMoreProgress();
        // After items are shown, a later page failure only hides progress and reopens the gate,
        // so a later scroll asks for the same page again.
        isLoading = true;
        // pageNum stays 1 only until a full first page arrives, and a short first page disables
        // paging. So this branch is reached only when the initial request fails.
        if (isAdded() && pageNum==1) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // "400" is the presenter's connectivity marker and is replaced by the readable
            // message.
            if ("400".equals(msg))
                showToast(getString(R.string.check_internet));
            else
                showToast(msg);
        }
    }
}
