/*
 * Shows the courses screen: a toolbar with back navigation and three tabbed pages for search,
 * registered courses and invoices, held in a ViewPager. When it is created with a non-zero center
 * x, its first layout plays a circular reveal from that point. An IsAnimatedModel stored in the
 * main activity's current fragment state records that the reveal has run. onCreate reads that
 * model back, so a recreated fragment skips the reveal, and onCreateView writes it the first time.
 * The factory methods only fill the arguments bundle, which onCreateView reads for the reveal
 * center and the starting tab.
 */
package com.dradevo.sce.Courses;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.bills.BillsCoursesFragment;
import com.dradevo.sce.Courses.prevuies.PrevuiesCoursesFragment;
import com.dradevo.sce.Courses.search.SearchCoursesFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.adapter.CoursesPagerAdapter;
import com.dradevo.sce.models.IsAnimatedModel;

public class CousesFragment extends BaseFragment {

    private static final String CENTER_X = "centerX";
    private static final String CENTER_Y = "centerY";
    private static final String TAB_POSITION = "tab_position";
    /**
     * Non-null once the reveal has started or was recorded earlier; a null value is what allows
     * the reveal to run.
     */
    private IsAnimatedModel isAnimatedModel;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    private int centerX;
    private int centerY;
    private int tabPosition;

    public CousesFragment() {
    }

    /**
     * The tab position is not set here, so the pager opens on page 0. A centerX of 0 disables the
     * reveal even if centerY is set, because only CENTER_X is tested.
     */
    public static CousesFragment getInstance(int centerX, int centerY) {
        CousesFragment cousesFragment = new CousesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CENTER_X, centerX);
        bundle.putInt(CENTER_Y, centerY);
        cousesFragment.setArguments(bundle);
        return cousesFragment;
    }

    /**
     * An empty bundle is still attached because onCreateView calls getInt on getArguments()
     * without a null check.
     */
    public static CousesFragment getInstance() {
        CousesFragment cousesFragment = new CousesFragment();
        Bundle bundle = new Bundle();
        cousesFragment.setArguments(bundle);
        return cousesFragment;
    }

    /**
     * No center is stored, so the fragment opens on the given tab without the reveal.
     */
    public static CousesFragment getInstance(int tabPosition) {
        CousesFragment cousesFragment = new CousesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_POSITION, tabPosition);
        cousesFragment.setArguments(bundle);
        return cousesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the marker saved by an earlier instance, so returning to this screen does not
        // replay the reveal.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof IsAnimatedModel) {
            IsAnimatedModel fragAnimatedModel = (IsAnimatedModel) getMainActivity().getCurrentFragmentStat().getObject();
            if (fragAnimatedModel != null) {
                isAnimatedModel = fragAnimatedModel;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_couses, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        // Defaults to 0, the search tab, when no position was passed.
        tabPosition = bundle.getInt(TAB_POSITION, 0);
        if (bundle.getInt(CENTER_X, 0) != 0) {
            centerX = bundle.getInt(CENTER_X, 0);
            centerY = bundle.getInt(CENTER_Y, 0);

            if (isAnimatedModel == null) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void onLayoutChange(View v, int left, int top, int right,
                                               int bottom, int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {
                        // The listener removes itself first, so the reveal runs on the first
                        // layout pass only, once the view has a size.
                        v.removeOnLayoutChangeListener(this);
                        // Width and height are the right and bottom edges (position plus size).
                        // For example, 1080 by 1920 with center (540, 100) gives 1920 / 2 = 960
                        // (halved as an int) plus max(540, 1820) = 1820, so the final radius is
                        // 2780.
                        int width = (int) (view.getX() + view.getWidth());
                        int height = (int) (view.getY() + view.getHeight());
                        // radius large enough for the reveal to cover the view from the center point
                        float finalRadius = Math.max(width, height) / 2 + Math.max(width - centerX, height - centerY);
                        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                                v,
                                centerX, centerY, 0, finalRadius);
                        // The reveal lasts 500 ms.
                        circularReveal.setDuration(500);
                        circularReveal.start();
                    }
                });
                // The marker is set as soon as the listener is added, before the animation plays,
                // so a second onCreateView on this instance will not add another listener.
                isAnimatedModel = new IsAnimatedModel();
                MainActivity mainActivity = getMainActivity();
                // getMainActivity() may return null here, even though onCreate uses it without a
                // check.
                if(mainActivity != null)
                    mainActivity.getCurrentFragmentStat().setObject(isAnimatedModel);
            }

        }

        return view;


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The back arrow hides the keyboard and then hands off to the activity's back handling;
        // the cast assumes the host is MainActivity.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        setupViewPager(viewPager);
        // Builds the tabs from the pager's adapter, so it must run after setupViewPager has set
        // one.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        CoursesPagerAdapter adapter = new CoursesPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes the tab indexes (0 search, 1 registered courses, 2
        // invoices), which tabPosition refers to.
        adapter.addFragment(SearchCoursesFragment.getInstance(), getString(R.string.search));
        adapter.addFragment(PrevuiesCoursesFragment.getInstance(), getString(R.string.registered_courses));
        adapter.addFragment(BillsCoursesFragment.getInstance(), getString(R.string.invoices));
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index to the last page.
        viewPager.setCurrentItem(tabPosition);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides any keyboard left open by the previous page, such as the search field,
                // whenever the selected tab changes.
                hideSoftKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Adds no behavior beyond the superclass call.
        super.onActivityCreated(savedInstanceState);
    }


}
