/*
 * Shows the user's arbitration record: degree, start date, end date and name. onViewCreated wires
 * the back button. If the network is available, it asks ArbitrationInfoPresenter for data using
 * the app language and the cached access token; offline, it shows the error card straight away.
 * The presenter later calls back into onGetArbitrationInfoSuccess or onGetArbitrationInfoFailed.
 * Both callbacks check isAdded, so a reply that arrives after the fragment is detached leaves its
 * views alone.
 */
package com.dradevo.sce.EngineeringArbitration;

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
import com.dradevo.sce.EngineeringArbitration.presenter.ArbitrationInfoPresenter;
import com.dradevo.sce.EngineeringArbitration.presenter.IArbitrationInfoPresenter;
import com.dradevo.sce.EngineeringArbitration.presenter.IArbitrationInfoView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.Arbitration.MyArbitrationModel;
import com.wang.avi.AVLoadingIndicatorView;

public class EngineeringArbitrationFragment extends BaseFragment implements IArbitrationInfoView {

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.degree)
    TextView degree;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.name)
    TextView name;

    /**
     * Created in onViewCreated, so it exists only once the view has been built.
     */
    private IArbitrationInfoPresenter arbitrationInfoPresenter;

    public EngineeringArbitrationFragment() {

    }

    /**
     * Takes no arguments, so no Bundle is attached and nothing has to be read back later.
     */
    public static EngineeringArbitrationFragment getInstance() {
        EngineeringArbitrationFragment engineeringArbitration = new EngineeringArbitrationFragment();
        return engineeringArbitration;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_engineering_arbitration, container, false);
        // Binding has to happen here because onViewCreated and the callbacks use the bound views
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
                // The keyboard is closed before navigating back so it does not stay open over the
                // previous screen.
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // The presenter keeps this fragment as its view, and the request's result arrives
        // asynchronously through the two callbacks below.
        arbitrationInfoPresenter = new ArbitrationInfoPresenter(this);
        if (isNetworkAvailable()) {
            arbitrationInfoPresenter.getArbitrationInfo(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }

    }

    @Override
    public void onGetArbitrationInfoSuccess(MyArbitrationModel myArbitrationModel) {
        if (isAdded()) {

            // A 200 response with an empty body reaches this method as null, and it shows the
            // generic error card with the info icon.
            if (myArbitrationModel != null) {
                container.setVisibility(View.VISIBLE);
                loading.hide();

                degree.setText(myArbitrationModel.getDegree());
                startDate.setText(myArbitrationModel.getStartDate());
                endDate.setText(myArbitrationModel.getEndDate());
                name.setText(myArbitrationModel.getName());
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
                loading.hide();
            }
        }
    }

    @Override
    public void onGetArbitrationInfoFailed(String errorMsg) {
        if (isAdded()) {
            cardViewError.setVisibility(View.VISIBLE);
            loading.hide();
            // "400" is the presenter's connectivity marker, not an HTTP status. It produces the
            // check-internet text without an icon. Any other text is shown as a raw toast, and the
            // card shows the generic error with the icon.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
                noData.setText(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }
}
