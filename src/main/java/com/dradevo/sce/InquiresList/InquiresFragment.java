/*
 * Shows the inquiries menu screen, plays a one-time circular reveal from a point the caller
 * supplies, and sends each of four menu taps to a new fragment on the home tab. getInstance stores
 * the reveal centre in the arguments, and onCreateView reads it back. Unless the main activity's
 * current fragment state already holds an IsAnimatedModel, onCreateView schedules the reveal and
 * stores a fresh model there, so a later recreation skips the animation. onCreate must run before
 * onCreateView so that a stored model is picked up.
 */
package com.dradevo.sce.InquiresList;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Arbitration.ArbitrationFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.SearchForEngineer.SearchForEngineerFragment;
import com.dradevo.sce.SearchOffice.SearchOfficeFragment;
import com.dradevo.sce.ValidateOfficeLincense.ValidateLincenseFragment;
import com.dradevo.sce.models.IsAnimatedModel;

public class InquiresFragment extends BaseFragment {

    private static final String CENTER_X = "centerX";
    private static final String CENTER_Y = "centerY";
    private int centerX;
    private int centerY;
    /**
     * Non-null once the reveal has been scheduled or a model was found in the fragment state; null
     * means the reveal still has to play.
     */
    private IsAnimatedModel isAnimatedModel;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    /**
     * cx and cy are the reveal centre in pixels relative to this fragment's root view; they
     * survive recreation because they are kept in the arguments bundle.
     */
    public static InquiresFragment getInstance(int cx, int cy) {

        InquiresFragment inquiresFragment = new InquiresFragment();
        Bundle args = new Bundle();
        args.putInt(CENTER_X, cx);
        args.putInt(CENTER_Y, cy);
        inquiresFragment.setArguments(args);
        return inquiresFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for null, so a state with no object, or with an object of another
        // type, leaves isAnimatedModel null and the reveal plays.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof IsAnimatedModel) {
            IsAnimatedModel isAnimatedModel = (IsAnimatedModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (isAnimatedModel != null) {
                this.isAnimatedModel = isAnimatedModel;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inquires, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        // Missing keys fall back to 0, which puts the reveal centre at the top-left corner.
        centerX = bundle.getInt(CENTER_X, 0);
        centerY = bundle.getInt(CENTER_Y, 0);

        if (isAnimatedModel == null) {
            /**
             * Do the animation function here
             */
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed at once so the reveal plays only on the first layout pass, not on
                    // every later resize.
                    v.removeOnLayoutChangeListener(this);

                    //here View's left, top, right and bottom are already set by the layout

                    int width = (int) (view.getX() + view.getWidth());
                    int height = (int) (view.getY() + view.getHeight());

                    int w = Math.max(width, height);

                    /**
                     * Get the maximum width between the screen width and inserted part (x axis)
                     */
                    w = (w / 2) + Math.max(width - centerX, height - centerY);
                    // The radius is half the larger extent plus the larger distance from the
                    // centre to the right or bottom edge. For a 1080x1920 view at 0,0 with centre
                    // 540,960: w = 1920/2 + max(540, 960) = 1920, which is enough to cover the
                    // whole view.
                    Animator anim = ViewAnimationUtils.createCircularReveal(v, centerX, centerY, 0, w);
                    anim.setDuration(500);
                    anim.start();
                }
            });
            // Stored in the activity's fragment state straight away, so returning to this screen
            // finds it in onCreate and shows the view without the reveal.
            isAnimatedModel = new IsAnimatedModel();
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null){
                mainActivity.getCurrentFragmentStat().setObject(isAnimatedModel);
            }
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
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
    }

    @OnClick(R.id.validate_office)
    void onValidateOfficeClicked(){

        // Each handler pushes a new fragment with no extra object onto the home tab's stack, which
        // is keyed by the tab's resource id as a string; the other three handlers follow the same
        // pattern.
        FragmentState fragmentState =  new FragmentState(ValidateLincenseFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick(R.id.search_office)
    void onSearchOfficeClicked(){

        FragmentState fragmentState =  new FragmentState(SearchOfficeFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick(R.id.search_for_engineer)
    void onSearchForEngineerClicked(){

        FragmentState fragmentState =  new FragmentState(SearchForEngineerFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }

    @OnClick(R.id.arbitrators_list)
    void onArbitratorsClicked(){

        FragmentState fragmentState =  new FragmentState(ArbitrationFragment.getInstance(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
    }
}
