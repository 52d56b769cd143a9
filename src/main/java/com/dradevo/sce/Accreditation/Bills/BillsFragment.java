/*
 * Shows the user's bills in a RecyclerView, taking them from a stored state object when one exists
 * and otherwise requesting them through BillsPresenter. onCreate looks for a stored list,
 * onViewCreated either displays it or starts the request, and the presenter later calls onSuccess
 * or onFail. A successful non-empty list is shown and then forwarded to the listener set by
 * initListener, which lets the hosting fragment store it for later recreations.
 */
package com.dradevo.sce.Accreditation.Bills;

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

import com.dradevo.sce.Accreditation.Bills.Presenter.BillsPresenter;
import com.dradevo.sce.Accreditation.Bills.Presenter.IBillsPresenter;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.BillsAdapter;
import com.dradevo.sce.models.Accreditation.AccreditationStateObject;
import com.dradevo.sce.models.Bills.BillsModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class BillsFragment extends BaseFragment implements IBaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    private List<BillsModel> billsModel;
    private RecyclerView.LayoutManager mLayoutManager;
    private BillsAdapter billsAdapter;
    private IBillsPresenter iBillsPresenter;
    /**
     * Parent set through initListener. It must be set before a non-empty list arrives, because
     * onSuccess calls it without a null check.
     */
    private IBaseView onGetBills;

    public static BillsFragment getInstance() {
        return new BillsFragment();
    }

    public void initListener(IBaseView onGetBills) {
        this.onGetBills = onGetBills;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the state object that the hosting fragment fills in its onSuccess. A list is
        // copied only while the field is still null, and a missing stored list leaves the field
        // null, which makes onViewCreated fetch from the network.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof AccreditationStateObject) {
            AccreditationStateObject model = (AccreditationStateObject) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (model.getBillsModels() != null && billsModel == null)
                    billsModel = model.getBillsModels();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iBillsPresenter = new BillsPresenter(this);
        billsAdapter = new BillsAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(billsAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // There are three cases. A stored non-empty list is shown at once, and a stored empty list
        // shows the no-data card. With no stored list, a request starts if the device is online,
        // or the check-internet message appears if it is not.
        if (billsModel != null) {
            if (!billsModel.isEmpty()) {
                loading.hide();
                billsAdapter.insertItems(billsModel);
            } else {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
            }
        } else {
            if (isNetworkAvailable())
                iBillsPresenter.getBillsList(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }

        }
    }

    @Override
    public void onSuccess(Object object) {
        // isAdded guards against a response that arrives after the fragment has left its activity,
        // when getString and the views can no longer be used.
        if (object instanceof List<?> && isAdded()) {
            if (((List<?>) object).isEmpty()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            } else {
                // Only the first element is inspected, because the loop breaks after one pass. If
                // it is a BillsModel, the whole list is shown and forwarded to the parent;
                // otherwise the no-data card appears.
                for (Object oModel : (List<?>) object) {
                    if (oModel instanceof BillsModel) {
                        loading.hide();
                        billsAdapter.insertItems((List<BillsModel>) object);
                        // An empty list never reaches this call, so the parent stores nothing and
                        // a recreated tab fetches again.
                        onGetBills.onSuccess((List<BillsModel>) object);

                    } else {
                        loading.hide();
                        cardViewError.setVisibility(View.VISIBLE);
                        noData.setText(getString(R.string.about_council_error));
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onFail(String msg) {
        if (isAdded()) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            // "400" is the marker BillsPresenter sends for unreachable networks and timeouts. It
            // is swapped for the localized check-internet text, while any other message is shown
            // as received.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }

        }

    }
}
