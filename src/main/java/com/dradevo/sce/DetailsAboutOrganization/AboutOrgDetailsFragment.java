/*
 * Shows an organization's vision entry, a title plus HTML content, in a card, with a loading
 * indicator and an error card. The content comes either from a VisionModel kept in MainActivity's
 * current fragment state, read in onCreate, or from the presenter, which answers through
 * onGetVisionSuccess or onGetVisionFail. A successful response is written back into that state, so
 * a later instance of this fragment can show it without fetching again. While the fragment is
 * started, a network-change event on EventBus triggers a fresh request.
 */
package com.dradevo.sce.DetailsAboutOrganization;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.DetailsAboutOrganization.presenter.DetailsAboutPresenter;
import com.dradevo.sce.DetailsAboutOrganization.presenter.IDetailsAboutPresenter;
import com.dradevo.sce.DetailsAboutOrganization.presenter.IDetailsAboutView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.dradevo.sce.models.vision.VisionModel;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutOrgDetailsFragment extends BaseFragment implements IDetailsAboutView {
    /**
     * Created in the constructor with this fragment as its view, so the presenter reports results
     * back through the IDetailsAboutView callbacks below.
     */
    private IDetailsAboutPresenter presenterImplementation;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.about_organization_details)
    TextView aboutOrganizationDetails;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    /**
     * Stays null unless onCreate finds a stored VisionModel; null sends onViewCreated down the
     * fetch path.
     */
    private VisionModel visionModel;

    /**
     * Takes no arguments; the content to show comes from MainActivity state, not from a Bundle.
     */
    public static AboutOrgDetailsFragment newInstance() {

        AboutOrgDetailsFragment aboutOrgDetailsFragment = new AboutOrgDetailsFragment();
        return aboutOrgDetailsFragment;
    }

    public AboutOrgDetailsFragment() {
        presenterImplementation = new DetailsAboutPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for null and for any other type stored there, so only a stored
        // VisionModel is reused.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof VisionModel) {
            VisionModel model = (VisionModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null){
                visionModel = model;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_org_details, container, false);
        // Fills the BindView fields from the inflated view; onViewCreated and the callbacks depend
        // on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        if (visionModel!=null) {
            loading.hide();
            cardView.setVisibility(View.VISIBLE);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
            // devices use the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                aboutOrganizationDetails.setText(Html.fromHtml(visionModel.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                aboutOrganizationDetails.setText(Html.fromHtml(visionModel.getContent()));
            }
            title.setText(visionModel.getTitle());
        }else{
            // With no cached model, a request is started when online; offline, the error card
            // shows the check-internet text instead of loading.
            if (isNetworkAvailable()) {
                presenterImplementation.getVisionData();
            } else {
                cardViewError.setVisibility(View.VISIBLE);
                loading.hide();
                noData.setText(getString(R.string.check_internet));
            }
        }
    }


    @Override
    public void onGetVisionSuccess(VisionModel data) {
        if (data != null) {
            // The response may arrive after the fragment is detached, when getString and its views
            // cannot be used, so such results are dropped.
            if (isAdded()) {
                cardView.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aboutOrganizationDetails.setText(Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    aboutOrganizationDetails.setText(Html.fromHtml(data.getContent()));
                }
                title.setText(data.getTitle());
                MainActivity mainActivity = getMainActivity();
                if (mainActivity!=null) {
                    // Caching the data here is what lets onCreate of a later instance skip the
                    // network request.
                    mainActivity.getCurrentFragmentStat().setObject(data);
                }
                loading.hide();
                // This throws if getContent returns null. Empty content shows the error card;
                // otherwise it is hidden.
                cardViewError.setVisibility(data.getContent().isEmpty() ? View.VISIBLE : View.GONE);
                // The text is set even when the card is hidden, so it is ready if the card is
                // shown.
                noData.setText(getString(R.string.about_council_error));
            }
        } else {
            if (isAdded()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                // A null response shows the error card with an info icon above the message.
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }


    @Override
    public void onGetVisionFail(String errorMsg) {
        if (isAdded()) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
            // "400" is replaced by the localized check-internet text; any other message is shown
            // as it arrives.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }
    /**
     * Delivered on the main thread and requests the data again without checking connectivity;
     * results come back through the same callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusChangeNetwork event) {
        presenterImplementation.getVisionData();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop must stay paired, since EventBus rejects
        // registering the same subscriber twice and events only arrive between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
