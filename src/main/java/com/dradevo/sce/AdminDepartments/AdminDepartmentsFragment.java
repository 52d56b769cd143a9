/*
 * Shows the admin departments in a RecyclerView, loading them through AdminPresenter and caching
 * the result in the main activity's current fragment state. onCreate restores a cached list, so
 * onViewCreated can show it without a request. Otherwise, onViewCreated requests the list when the
 * network is available or shows the connectivity error card. The presenter calls back onSuccess or
 * onFail on this fragment, and these callbacks hide the loading indicator and set the error card.
 * While the fragment is started, a network-change event on EventBus triggers a fresh request, and
 * tapping an item opens its more-info URL in SocialMediaActivity.
 */
package com.dradevo.sce.AdminDepartments;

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

import com.dradevo.sce.AdminDepartments.presenter.AdminPresenter;
import com.dradevo.sce.AdminDepartments.presenter.IAdminPresenter;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.SocialAcounts.SocialMediaActivity;
import com.dradevo.sce.adapter.AdminDepartmentsAdapter;
import com.dradevo.sce.models.AdminDepartments.AdminModel;
import com.dradevo.sce.models.AdminDepartments.AdminStateObject;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminDepartmentsFragment extends BaseFragment implements IBaseView,
        AdminDepartmentsAdapter.OnItemClicked {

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

    /**
     * List on screen; null means nothing has been loaded or restored yet.
     */
    private List<AdminModel> adminModels;
    private IAdminPresenter iAdminPresenter;
    private AdminDepartmentsAdapter adminDepartmentsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public static AdminDepartmentsFragment newInstance() {
        return new AdminDepartmentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_departments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared fragment state can hold another screen's object, so only an AdminStateObject
        // is taken as a cached admin list.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof AdminStateObject) {
            AdminStateObject model = (AdminStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            // A list this instance already holds is kept rather than replaced by the cached one.
            if (model != null)
                if (adminModels == null)
                    adminModels = model.getAdminModels();
        }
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
        // The presenter is created here, and onStart runs after onViewCreated, so it exists before
        // any EventBus event can reach onMessageEvent.
        iAdminPresenter = new AdminPresenter(this);
        adminDepartmentsAdapter = new AdminDepartmentsAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adminDepartmentsAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // A restored list is shown at once and no request is made.
        if (adminModels != null) {
            loading.hide();
            adminDepartmentsAdapter.insertItems(adminModels);
        } else if (isNetworkAvailable()) {

            iAdminPresenter.getAdminList();
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits network-change events to the
        // period the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusChangeNetwork event) {
        // Every network-change event requests the list again, even when items are already shown.
        iAdminPresenter.getAdminList();
    }

    @Override
    public void onItemClicked(AdminModel adminModel) {
        // Opens the tapped department's more-info URL.
        SocialMediaActivity.start(getContext(),adminModel.getMoreInfoUrl());

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List) {
            // only the first element decides whether this is an admin list; an empty one is taken
            // as an empty admin list
            Iterator iterator = ((List) object).iterator();
            if (!iterator.hasNext() || iterator.next() instanceof AdminModel) {
                // Unchecked cast, justified only by the first-element check above.
                this.adminModels = (List<AdminModel>) object;
                loading.hide();
                if (adminModels != null) {
                    adminDepartmentsAdapter.insertItems(adminModels);
                    cardViewError.setVisibility(View.GONE);
                    // An empty list shows the error card.
                    if (adminModels.isEmpty()) {
                        cardViewError.setVisibility(View.VISIBLE);
                        noData.setText(getString(R.string.about_council_error));
                    }
                } else if (isAdded()) {
                    cardViewError.setVisibility(View.VISIBLE);
                    noData.setText(getString(R.string.about_council_error));
                    noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
                }
                // Caches the result so that a re-created fragment picks it up in onCreate instead
                // of requesting it again.
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    AdminStateObject adminStateObject = new AdminStateObject();
                    adminStateObject.setAdminModels(adminModels);
                    mainActivity.getCurrentFragmentStat().setObject(adminStateObject);
                }
            }
        }

    }

    @Override
    public void onFail(String msg) {
        if (isAdded()) {
            // Failures are shown only while the adapter is empty; once items are listed, a failed
            // refresh changes nothing on screen.
            if (adminDepartmentsAdapter.getItemCount() == 0) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                // "400" is the presenter's marker for a connectivity problem, so it is replaced by
                // the readable message.
                if ("400".equals(msg))
                    showToast(getString(R.string.check_internet));
                else
                    showToast(msg);
            }
        }

    }
}
