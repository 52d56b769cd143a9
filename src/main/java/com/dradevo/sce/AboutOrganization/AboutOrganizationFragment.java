/*
 * Shows an organization hub screen that opens with a circular reveal from a point given at
 * creation and can close with the reverse contraction. newInstance stores that point in the
 * arguments, and onCreateView reads it back. onCreateView runs the reveal only when onCreate found
 * no IsAnimatedModel in MainActivity's current FragmentState; after scheduling it, onCreateView
 * stores a new marker there so a rebuilt view skips the reveal. removalCircularRevealAnimation
 * shrinks the view back to the point and pops the back stack when it ends. Each card click wraps a
 * new screen in a FragmentState and pushes it onto the home tab through
 * MainActivity.pushFragments.
 */
package com.dradevo.sce.AboutOrganization;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.AdminDepartments.AdminDepartmentsFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Branches.BranchesFragment;
import com.dradevo.sce.DetailsAboutOrganization.AboutOrgDetailsFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.MembershipBenefits.MembershipBenefitsFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.SocialAcounts.SocialAccountsFragment;
import com.dradevo.sce.Statistics.StatisticsFragment;
import com.dradevo.sce.models.IsAnimatedModel;
import com.dradevo.sce.newsList.NewsListFragment;

public class AboutOrganizationFragment extends BaseFragment {

    @BindView(R.id.about_organization_card)
    CardView aboutOrganizationCard;

    @BindView(R.id.backdrop)
    ImageView backdrop;
    /**
     * Origin of both reveals in this fragment's view coordinates. Both are read from the arguments
     * in onCreateView, and a missing key gives 0, the top-left corner.
     */
    private int centerX;
    private int centerY;
    /**
     * Only whether this is null matters here: non-null means the opening reveal was already
     * scheduled for this fragment state.
     */
    IsAnimatedModel isAnimatedModel;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    private static final String CENTER_X = "centerX";
    private static final String CENTER_Y = "centerY";

    /**
     * The centre goes into the arguments rather than fields so that onCreateView still finds it
     * when the system recreates the fragment.
     */
    public static AboutOrganizationFragment newInstance(int centerX, int centerY) {
        AboutOrganizationFragment aboutOrganization = new AboutOrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CENTER_X, centerX);
        bundle.putInt(CENTER_Y, centerY);
        aboutOrganization.setArguments(bundle);
        return aboutOrganization;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up the marker left by an earlier onCreateView for the same FragmentState. No
        // object, or an object of another type, leaves the field null, so the reveal plays.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof IsAnimatedModel) {
            IsAnimatedModel isAnimatedModel = (IsAnimatedModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (isAnimatedModel != null) {
                this.isAnimatedModel = isAnimatedModel;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about_organization, container, false);
        // Binding must come before initViews, which dereferences the bound toolbar.
        ButterKnife.bind(this, view);
        initViews();
        Bundle bundle = getArguments();
        this.centerX = bundle.getInt(CENTER_X, 0);
        this.centerY = bundle.getInt(CENTER_Y, 0);
        // Play the reveal animation only the first time this fragment state is shown
        if (this.isAnimatedModel == null) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first, so the reveal runs on the first layout
                    // pass only and later relayouts do not restart it.
                    v.removeOnLayoutChangeListener(this);
                    int width = (int) (view.getX() + view.getWidth());
                    int height = (int) (view.getY() + view.getHeight());
                    // Half the larger extent plus the farthest horizontal or vertical distance
                    // from the centre, with integer halving. For example, width 1080, height 1920
                    // and centre (540, 960) give 960 + max(540, 960) = 1920.
                    float finalRadius = (Math.max(width, height) / 2) + Math.max(width - AboutOrganizationFragment.this.centerX, height - AboutOrganizationFragment.this.centerY);
                    Animator circularReveal = ViewAnimationUtils.createCircularReveal(v, AboutOrganizationFragment.this.centerX, AboutOrganizationFragment.this.centerY, 0.0f, finalRadius);
                    circularReveal.setDuration(500L);
                    circularReveal.start();
                }
            });
            // The marker is set when the listener is attached, before the animation has actually
            // run.
            this.isAnimatedModel = new IsAnimatedModel();
            MainActivity mainActivity = getMainActivity();
            // When no activity is returned, the marker lives only in this field, and a recreated
            // fragment would reveal again.
            if (mainActivity != null) {
                mainActivity.getCurrentFragmentStat().setObject(this.isAnimatedModel);
            }
        }
        return view;
    }

    /**
     * Uses the same centre and radius formula as the opening reveal, but measured on backdrop
     * instead of the root view, and runs from that radius down to 0 over 500 ms. The fragment is
     * popped only when the animation ends, so callers leave removal to this method. getView() must
     * be non-null, so this is valid only while the view exists.
     */
    public void removalCircularRevealAnimation() {
        int width = (int) (this.backdrop.getX() + this.backdrop.getWidth());
        int height = (int) (this.backdrop.getY() + this.backdrop.getHeight());
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(getView(), this.centerX, this.centerY, (Math.max(width, height) / 2) + Math.max(width - this.centerX, height - this.centerY), 0.0f);
        circularReveal.setDuration(500L);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the view after the circle reaches 0 so it does not flash back at full size
                // before the pop takes effect.
                if (AboutOrganizationFragment.this.getView() != null) {
                    AboutOrganizationFragment.this.getView().setVisibility(View.INVISIBLE);
                }
                // Only one back-stack entry is popped per completed animation.
                if (AboutOrganizationFragment.this.getFragmentManager() != null) {
                    AboutOrganizationFragment.this.getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        circularReveal.start();
    }

    /**
     * Called from onCreateView after binding. The toolbar arrow goes through the activity's
     * onBackPressed, so it is handled like the system back key.
     */
    public void initViews() {
        this.toolbar.setNavigationIcon(R.drawable.ic_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before navigating back.
                AboutOrganizationFragment.this.hideSoftKeyboard();
                ((MainActivity) AboutOrganizationFragment.this.getActivity()).onBackPressed();
            }
        });
    }

    /**
     * Each click handler below passes null as the state object, so the pushed screen starts with
     * no stored data. Every one targets the home tab key with the same true flag.
     */
    @OnClick({R.id.about_organization_card})
    void onAboutClicked() {
        FragmentState fragmentState = new FragmentState(AboutOrgDetailsFragment.newInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.show_news_list})
    void showNewsList() {
        FragmentState fragmentState = new FragmentState(NewsListFragment.newInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.administration_card})
    void onAdministrationClicked() {
        FragmentState fragmentState = new FragmentState(AdminDepartmentsFragment.newInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.council_statistics})
    void onStatisticsClicked() {
        FragmentState fragmentState = new FragmentState(StatisticsFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.membership_benefits})
    void onMembershipBenefitsClicked() {
        FragmentState fragmentState = new FragmentState(MembershipBenefitsFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.social_accounts})
    void onSocialClicked() {
        FragmentState fragmentState = new FragmentState(SocialAccountsFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick({R.id.council_branches})
    void onCouncilBranchesClicked() {
        FragmentState fragmentState = new FragmentState(BranchesFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }
}
