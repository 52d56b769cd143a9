/*
 * Lists the e-services in a RecyclerView and opens the matching screen when one is tapped. The
 * arguments carry a tab id and an optional reveal centre. onCreateView plays a circular reveal
 * from that centre once per instance and records an IsAnimatedModel in MainActivity's current
 * fragment state. onViewCreated sets up the list and asks ServicesPresenter for services using the
 * app language and cached token. The presenter answers through IBaseView's onSuccess or onFail,
 * and onItemClicked maps each service code to a fragment pushed through MainActivity.
 */
package com.dradevo.sce.Eservices;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Accreditation.AccreditationFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.EngineeringArbitration.EngineeringArbitrationFragment;
import com.dradevo.sce.Eservices.presenter.IServicesPresenter;
import com.dradevo.sce.Eservices.presenter.ServicesPresenter;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.EServicesAdapter;
import com.dradevo.sce.committee.CommitteFragment;
import com.dradevo.sce.convertToEngineer.ConvertToEngineerFragment;
import com.dradevo.sce.engineeringOffices.EngineeringOfficesFragment;
import com.dradevo.sce.models.IsAnimatedModel;
import com.dradevo.sce.models.eSrevicesModel.EServicesModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class ServicesFragment extends BaseFragment implements IBaseView, EServicesAdapter.OnItemClicked {

    /**
     * Bundle keys written by the getInstance factories and read back in onCreateView and
     * onViewCreated.
     */
    private static String TAB_ID = "tab_id";
    private static final String CENTER_X = "centerX";
    private static final String CENTER_Y = "centerY";

    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;

    /**
     * The last list accepted by onSuccess. It is assigned only when that list's first element is
     * an EServicesModel.
     */
    List<EServicesModel> eServicesModel;

    private EServicesAdapter eServicesAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private IServicesPresenter iServicesPresenter;
    /**
     * The tab this fragment was opened on. Accreditation is pushed onto this tab, while every
     * other service is pushed onto the home tab.
     */
    private String getTabId;
    /**
     * The reveal centre in this view's coordinates. It stays 0,0 when the one-argument getInstance
     * is used, so the reveal then starts at the top-left corner. It is also passed on to the
     * courses screen.
     */
    private int centerX, centerY;
    /**
     * Stays non-null across later onCreateView calls on the same instance, so the reveal is not
     * replayed when the view is rebuilt.
     */
    private IsAnimatedModel isAnimatedModel;

    public static ServicesFragment getInstance(String tabId, int cx, int cy) {

        ServicesFragment servicesFragment = new ServicesFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        arg.putInt(CENTER_X, cx);
        arg.putInt(CENTER_Y, cy);
        servicesFragment.setArguments(arg);
        return servicesFragment;
    }

    /**
     * No centre keys are stored, so onCreateView reads the defaults of 0 for both.
     */
    public static ServicesFragment getInstance(String tabId) {

        ServicesFragment servicesFragment = new ServicesFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        servicesFragment.setArguments(arg);
        return servicesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Both factories always set arguments, so args is non-null for fragments made through
        // them.
        centerX = args.getInt(CENTER_X, 0);
        centerY = args.getInt(CENTER_Y, 0);

        if (isAnimatedModel == null) {
            // The reveal waits for the first layout pass because the view's size is unknown until
            // then.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself so that relayouts, such as list updates, do not
                    // replay the animation.
                    v.removeOnLayoutChangeListener(this);
                    // getX and getY add the view's offset within its parent to the size.
                    int width = (int) (view.getX() + view.getWidth());
                    int height = (int) (view.getY() + view.getHeight());

                    // Math.max(width, height) / 2 uses integer division before the result becomes
                    // a float. Example: width 1080, height 1920 and centre (540, 100) give 960 +
                    // max(540, 1820) = 2780.
                    float finalRadius = Math.max(width, height) / 2 + Math.max(width - centerX, height - centerY);

                    Animator anim = ViewAnimationUtils.createCircularReveal(v, centerX, centerY, 0, finalRadius);
                    anim.setDuration(500);
                    anim.start();
                }
            });
            // mean the fragment is animated, no need to animate again
            isAnimatedModel = new IsAnimatedModel();
            // If there is no MainActivity, the flag is still set on this instance but is not
            // stored in the fragment state.
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null)
                mainActivity.getCurrentFragmentStat().setObject(isAnimatedModel);
        }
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

        Bundle bundle = getArguments();
        getTabId = bundle.getString(TAB_ID);
        iServicesPresenter = new ServicesPresenter(this);
        eServicesAdapter = new EServicesAdapter(getContext(), this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(eServicesAdapter);
        // Keeps up to 20 off-screen item views ready before they go back to the recycled pool.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        if (isNetworkAvailable()) {
            iServicesPresenter.getEServices(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }

    }

    @Override
    public void onSuccess(Object object) {
        // Only the first element's type is checked, because the loop breaks after one pass. A
        // non-empty list whose first element is not an EServicesModel changes nothing on screen,
        // and the loader keeps showing. A null, a non-list or an empty list takes the else branch
        // and shows the error card.
        if (object instanceof List<?> && !((List<?>) object).isEmpty()) {
            for (Object item : (List<?>) object) {
                if (item instanceof EServicesModel) {
                    // The whole list is cast on the strength of its first element alone.
                    eServicesModel = (List<EServicesModel>) object;
                    loading.hide();
                    eServicesAdapter.insertItems(eServicesModel);
                    cardViewError.setVisibility(View.GONE);
                    if (eServicesModel.isEmpty()) {
                        cardViewError.setVisibility(View.VISIBLE);
                        noData.setText(getString(R.string.about_council_error));
                    }
                }
                break;
            }
        } else {
            if (isAdded()) {
                loading.hide();
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.about_council_error));
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // The error is shown only while the list is empty, so a failure after items have loaded
        // neither hides them nor shows a toast. The card always reads check-internet, and only the
        // toast tells "400" apart from other messages.
        if (isAdded() && eServicesAdapter.getItemCount() == 0) {
            loading.hide();
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            if ("400".equals(msg))
                showToast(getString(R.string.check_internet));
            else
                showToast(msg);
        }
    }

    @Override
    public void onItemClicked(EServicesModel model) {

        // Codes are matched case-sensitively, and an unrecognised code does nothing.
        if (model.getCode().equals("accreditation")) {
            // Accreditation stays on the originating tab and receives that tab id. The services
            // below are pushed onto the home tab's id as text.
            FragmentState fragmentState = new FragmentState(AccreditationFragment.getInstance(getTabId), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragmentState, true);
        } else if (model.getCode().equals("arbitration")) {
            FragmentState fragmentState = new FragmentState(EngineeringArbitrationFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
        } else if (model.getCode().equals("committee")) {
            FragmentState fragmentState = new FragmentState(CommitteFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
        } else if (model.getCode().equals("offices")) {
            FragmentState fragmentState = new FragmentState(EngineeringOfficesFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
        } else if (model.getCode().equals("training")) {
            // Training receives this screen's reveal centre so that its own animation can start
            // from the same point.
            FragmentState fragment = new FragmentState(CousesFragment.getInstance(centerX, centerY), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
        } else if (model.getCode().equals("etickets")) {
            FragmentState fragmentState = new FragmentState(TicketingSystemFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
        } else if (model.getCode().equals("ConvertClassification")) {
            FragmentState fragmentState = new FragmentState(new ConvertToEngineerFragment(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
        }
    }
}
