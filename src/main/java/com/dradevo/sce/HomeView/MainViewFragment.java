/*
 * Shows the home screen's four image tiles and pushes the matching screen onto the home tab when
 * one is tapped. The entrance animation runs only once per fragment state. After animating, the
 * fragment stores an IsAnimatedModel as the object of MainActivity's current fragment state.
 * onCreate reads that object back, so a recreated fragment skips the animation. Each tap computes
 * the tile's centre and passes it to the next fragment, and the electronic-services tile opens a
 * login screen instead when no token is cached.
 */
package com.dradevo.sce.HomeView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.AboutOrganization.AboutOrganizationFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.Eservices.ServicesFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.InquiresList.InquiresFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.AnimationUtil;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.IsAnimatedModel;

public class MainViewFragment extends BaseFragment {

    @BindView(R.id.aboutOrganization)
    ImageView aboutOrganizationIV;

    @BindView(R.id.queries)
    ImageView queriesIV;

    @BindView(R.id.electronicServices)
    ImageView electronicServicesIV;

    @BindView(R.id.courses)
    ImageView coursesIV;

    /**
     * Holds the state most recently pushed; it is reassigned on every tap.
     */
    FragmentState fragment = null;
    IsAnimatedModel isAnimatedModel;


    public static MainViewFragment newInstance() {

        MainViewFragment mainViewFragment = new MainViewFragment();

        return mainViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instanceof is false for null, so a stored marker is only picked up when present and of
        // the right type.
        if(getMainActivity().getCurrentFragmentStat().getObject() instanceof IsAnimatedModel) {
            IsAnimatedModel isAnimated = (IsAnimatedModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (isAnimated != null) {
                isAnimatedModel = isAnimated;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null means no earlier instance marked this state as animated. aboutOrganization and
        // queries then slide in left to right, and courses and electronic services right to left.
        if(isAnimatedModel == null) {
            AnimationUtil.animateLeftToRight(aboutOrganizationIV, getContext());
            AnimationUtil.animateLeftToRight(queriesIV, getContext());

            AnimationUtil.animateRightToLeft(coursesIV, getContext());
            AnimationUtil.animateRightToLeft(electronicServicesIV, getContext());


            isAnimatedModel = new IsAnimatedModel();
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                // Storing the marker on the current fragment state is what lets onCreate skip the
                // animation when this state is shown again. Without an activity, the marker lives
                // only in this instance.
                mainActivity.getCurrentFragmentStat().setObject(isAnimatedModel);
            }
        }

    }

    @OnClick(R.id.aboutOrganization)
    void addAboutOrganization() {

        // Centre of the tile in its parent's coordinates is getX plus half the width. For example,
        // x=40 and width=201 give 40 + 100 = 140, because integer division drops the half pixel.
        int cx = (int) (aboutOrganizationIV.getX() + (aboutOrganizationIV.getWidth() / 2));
        int cy = (int) (aboutOrganizationIV.getY()+ (aboutOrganizationIV.getHeight() / 2));

        fragment = new FragmentState(AboutOrganizationFragment.newInstance(cx, cy), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
    }

    @OnClick(R.id.electronicServices)
    void addProfileOrServices() {

        int cx = (int) (electronicServicesIV.getX() + (electronicServicesIV.getWidth() / 2));
        int cy = (int) (electronicServicesIV.getY()+ (electronicServicesIV.getHeight() / 2));

        // A cached token decides the target. With a token, the services list opens on the home
        // tab; without one, a login fragment is pushed there instead.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            fragment = new FragmentState(ServicesFragment.getInstance(Integer.toString(R.id.tab_home), cx, cy), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
        } else {
            // The tile centre computed above is not passed to the login screen.
            fragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_home), false, true, 0), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
        }
    }

    @OnClick(R.id.queries)
    void onQueriesClicked() {

        int cx = (int) (queriesIV.getX() + (queriesIV.getWidth() / 2));
        int cy = (int) (queriesIV.getY()+ (queriesIV.getHeight() / 2));

        fragment = new FragmentState(InquiresFragment.getInstance(cx, cy), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
    }

    @OnClick(R.id.courses)
    void onCoursesClicked() {

        int cx = (int) (coursesIV.getX() + (coursesIV.getWidth() / 2));
        int cy = (int) (coursesIV.getY()+ (coursesIV.getHeight() / 2));

        fragment = new FragmentState(CousesFragment.getInstance(cx, cy), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
    }

}
