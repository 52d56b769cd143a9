/*
 * Lists the electronic accreditation services in a RecyclerView and opens a previous-orders screen
 * for the tapped service. A list stored by the hosting fragment is shown at once. Otherwise
 * AccreditationPresenter is asked for it, and onSuccess displays the result and forwards it to the
 * listener set by initListener so the host can store it. The tab id from getInstance is kept so
 * that the opened screen is pushed onto that tab's stack in MainActivity.
 */
package com.dradevo.sce.Accreditation.accreditation_services;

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

import com.dradevo.sce.Accreditation.accreditation_services.Presenter.AccreditationPresenter;
import com.dradevo.sce.Accreditation.accreditation_services.Presenter.IAccrediatationPresenter;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.PreviousRequests.PreviousOrdersFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.AccreditationAdapter;
import com.dradevo.sce.models.Accreditation.AccreditationModel;
import com.dradevo.sce.models.Accreditation.AccreditationStateObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class AccreditationServicesFragment extends BaseFragment implements IBaseView, AccreditationAdapter.OnItemClicked {
    /**
     * Same key as the host's; it holds the tab id that onItemClicked passes to pushFragments.
     */
    private static String TAB_ID = "tab_id";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    private List<AccreditationModel> accreditationModels;
    private RecyclerView.LayoutManager mLayoutManager;
    private AccreditationAdapter accreditationAdapter;
    private IAccrediatationPresenter iAccrediatationPresenter;
    /**
     * Parent set through initListener. onSuccess calls it for any list whose first element is an
     * AccreditationModel, so it must be set before the response arrives.
     */
    private IBaseView onGetAccreditation;
    /**
     * Read from the arguments in onViewCreated, so onItemClicked relies on the view having been
     * created first.
     */
    private String getTabId;

    public AccreditationServicesFragment() {
    }

    public static AccreditationServicesFragment getInstance(String tabId) {
        AccreditationServicesFragment accreditationServicesFragment = new AccreditationServicesFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        accreditationServicesFragment.setArguments(arg);
        return accreditationServicesFragment;
    }

    public void initListener(IBaseView onGetAccreditation) {
        this.onGetAccreditation = onGetAccreditation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored list is copied only while the field is still null. Otherwise the field keeps
        // the list it got in onSuccess, so a later onViewCreated on the same instance reuses it
        // without a request.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof AccreditationStateObject) {
            AccreditationStateObject model = (AccreditationStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (model.getAccreditationModels() != null && accreditationModels == null)
                    accreditationModels = model.getAccreditationModels();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accreditation_services, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        getTabId = bundle.getString(TAB_ID);
        iAccrediatationPresenter = new AccreditationPresenter(this);
        accreditationAdapter = new AccreditationAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(accreditationAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Any held list, empty or not, goes to the adapter without an emptiness check. Only a null
        // field starts a request, or shows the check-internet message when offline.
        if (accreditationModels != null) {
            loading.hide();
            accreditationAdapter.insertItems(accreditationModels);
        } else {
            if (isNetworkAvailable())
                iAccrediatationPresenter.getAccreditationList(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }
    }

    @Override
    public void onItemClicked(AccreditationModel accreditationModel) {
        String name;
        // Only the exact code "ar" selects the Arabic name; "en" or any other language falls back
        // to the English name.
        if (MainActivity.getLanguage().equals("ar")) {
            name = accreditationModel.getArabicName();
        } else {
            name = accreditationModel.getEnglishName();
        }
        // The new screen receives the service's request id, this tab's id, whether new requests
        // may be created and the display name, and it is pushed onto the stack for this tab.
        FragmentState fragmentState = new FragmentState(PreviousOrdersFragment
                .getInstance(accreditationModel.getRequestId(), getTabId, accreditationModel.getCanCreate(), name),
                null);

        ((MainActivity) getActivity()).pushFragments(getTabId, fragmentState, true);
    }

    /**
     * Only the first element is checked. An empty list shows the no-data card; the parent is not
     * told.
     */
    @Override
    public void onSuccess(Object object) {
        // isAdded stops a late response from touching views or resources after the fragment is
        // detached.
        if (object instanceof List<?> && isAdded()) {
            if (((List<?>) object).isEmpty()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
            for (Object oModel : (List<?>) object) {
                if (oModel instanceof AccreditationModel) {
                    // Kept in the field so that a recreated view of this same instance shows the
                    // list without fetching again.
                    accreditationModels = (List<AccreditationModel>) object;
                    loading.hide();
                    if (accreditationModels != null && accreditationModels.size() > 0) {
                        accreditationAdapter.insertItems(accreditationModels);
                        // Hides the error card in case an earlier failure left it visible.
                        cardViewError.setVisibility(View.GONE);
                    } else {
                        cardViewError.setVisibility(View.VISIBLE);
                        noData.setText(getString(R.string.about_council_error));
                    }
                    // Lets the host store the list in its state object for later recreations of
                    // this tab.
                    onGetAccreditation.onSuccess(accreditationModels);
                }
                break;
            }
        }
    }

    @Override
    public void onFail(String msg) {
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // "400" is treated as a connectivity marker, as BillsPresenter sends it for
            // unreachable networks and timeouts, and becomes the localized check-internet text.
            // Other messages are shown unchanged.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }

        }
    }

    public interface OnGetAccreditation {
        void onGetAccreditation(List<AccreditationModel> accreditationModels);
    }


}
