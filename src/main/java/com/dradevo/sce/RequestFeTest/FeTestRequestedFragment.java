/*
 * Shows the result of asking the server for an FE or PE exam request. getInstance creates the
 * fragment with a request id, and onViewCreated reads that id back from its arguments. It then
 * builds a RequestFeTestPresenter bound to itself and, if the network is up, sends the request
 * with the current language and the cached access token. The presenter answers later through
 * onRequestedSuccess, which reveals the confirmation card, or onRequestFailed, which hides the
 * loader and shows a toast.
 */
package com.dradevo.sce.RequestFeTest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
import com.dradevo.sce.RequestFeTest.presenter.IRequestFeTestPresenter;
import com.dradevo.sce.RequestFeTest.presenter.IRequestFeTestView;
import com.dradevo.sce.RequestFeTest.presenter.RequestFeTestPresenter;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class FeTestRequestedFragment extends BaseFragment implements IRequestFeTestView {

    /**
     * Argument key under which getInstance stores the request id and onViewCreated reads it back.
     */
    private static String ID = "requestID";
    private static String MSG = "msg";
    private IRequestFeTestPresenter iRequestFeTestPresenter;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.request_success)
    TextView requestSuccess;

    private String requestID;
    private String getMSG;


    /**
     * The id travels in the arguments bundle so it is still there when the system recreates the
     * fragment. onViewCreated reads getArguments() without a null check, so the fragment must be
     * built through this method.
     */
    public static FeTestRequestedFragment getInstance(String requestID) {
        FeTestRequestedFragment feTestRequested = new FeTestRequestedFragment();
        Bundle args = new Bundle();
        args.putString(ID, requestID);
        feTestRequested.setArguments(args);
        return feTestRequested;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fe_test_requested, container, false);
        // Binding has to happen here, before onViewCreated, which uses toolbar and loading
        // straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        requestID = bundle.getString(ID);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Back hides the keyboard first so it does not stay open over the previous screen, then
        // hands the press to the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });

        iRequestFeTestPresenter = new RequestFeTestPresenter(this);
        // When offline no request is sent and neither presenter callback will run, so the loader
        // is hidden here instead.
        if (isNetworkAvailable()) {
            iRequestFeTestPresenter.requestFeTest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext())
                    .getToken().getAccessToken(), requestID);
        } else {
            showToast(getString(R.string.check_internet));
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestedSuccess(String msg) {
        cardView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(String msg) {
        // The callback runs after the network call ends, possibly once the fragment has left its
        // activity; isAdded guards both the view access and getString.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            // "400" is the presenter's marker for network/timeout failures
            if("400".equals(msg)){
                showToast(getString(R.string.check_internet));
            }else {
                // msg comes from the server "Message" field, the HTTP reason phrase or a throwable
                // message, and may be null.
                showToast(msg);
            }
        }
    }
}
