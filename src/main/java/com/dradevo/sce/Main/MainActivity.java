/*
 * Hosts a four-tab bottom bar in which each tab keeps its own back stack of FragmentState entries
 * in mStacks, keyed by the string form of the tab's resource id, while all tabs share the single
 * contentContainer view. Tab selection, push-notification launches, back presses and the pop
 * helpers each change a tab's stack and then replace the container with the fragment that should
 * be on top. The notification and user tabs build their real screen when a cached access token
 * exists and a login screen otherwise. setupFragments must run before any tab or stack handling,
 * because those methods read mStacks without a null check. A REPORT_PUSH broadcast, received only
 * between onResume and onPause, shows a snackbar that opens a screen when tapped.
 */
package com.dradevo.sce.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Accreditation.AccreditationFragment;
import com.dradevo.sce.Base.BaseActivity;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.CoursesSearchResult.CoursesSearchResultFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.HomeView.MainViewFragment;
import com.dradevo.sce.MoreSetting.MoreSettingFragment;
import com.dradevo.sce.Notifications.NotificationsFragment;
import com.dradevo.sce.PreviousRequests.PreviousOrdersFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewMembership.RenewMembershipFragment;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.User.profile.ViewProfileFragment;
import com.dradevo.sce.Utils.NotificationClickActionIDs;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.convertToEngineer.ConvertToEngineerFragment;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

public class MainActivity extends BaseActivity {

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call and must not be
     * touched before it.
     */
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.load_more_progress)
    View loadMoreProgress;

    /**
     * Assigned only in the broadcast receiver, just before it is used as the snackbar anchor.
     */
    View snackbarPosition;

    /**
     * Holds the string form of the selected tab's resource id and serves as the key into mStacks.
     * It stays null until the first tab selection or logoutAndBackToHome.
     */
    private String mCurrentTab;

    /**
     * Built once in setupFragments and reused as the home tab's root every time that stack is
     * refilled.
     */
    FragmentState mainFragment;
    /**
     * Rebuilt on each visit to an empty notification tab, so it reflects whether the user is
     * logged in at that moment.
     */
    FragmentState notificationFragment;
    /**
     * Rebuilt on each visit to an empty user tab, either as a profile screen or as a login screen
     * tagged with the user tab id.
     */
    FragmentState userFragment;
    /**
     * Built once in setupFragments and reused as the more tab's root.
     */
    FragmentState moreFragment;
    /**
     * Holds one back stack per tab, with exactly four keys made in setupFragments. The top of a
     * stack is the fragment to show for that tab, and its first element is the tab's root.
     */
    private HashMap<String, Stack<FragmentState>> mStacks;

    /**
     * Static, so getLanguage can be read without an activity reference. It holds null until the
     * first onCreate.
     */
    private static String language;

    /**
     * Returns the top entry of the current tab's stack. When there is no map, no current tab or an
     * empty stack, it returns a FragmentState with a null fragment, so callers must check
     * getFragment before using it.
     */
    public FragmentState getCurrentFragmentStat() {
        if (mStacks == null || mStacks.get(mCurrentTab) == null || mStacks.get(mCurrentTab).isEmpty()) {
            return new FragmentState(null, null);
        }
        return mStacks.get(mCurrentTab).lastElement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Captures only the language code of the device's default locale, once per creation.
        language = Locale.getDefault().getLanguage();
        // Binding has to come before setupFragments and the listeners, because both use bottomBar.
        ButterKnife.bind(this);
        setupFragments();
        // Tab ids are turned into string keys for mStacks. Positions 0 to 3 in selectTabAtPosition
        // match the home, notification, user and more tabs.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                hideSoftKeyboard();
                mCurrentTab = Integer.toString(tabId);
                // An empty stack means the tab has never been opened or was cleared, so its root
                // is built and pushed. Otherwise the current top is shown again with shouldAdd
                // false, which keeps the tab where the user left it without adding a duplicate
                // entry.
                if (mStacks.get(mCurrentTab).size() == 0) {
                    if (mCurrentTab.equalsIgnoreCase(Integer.toString(R.id.tab_home))) {
                        pushFragments(mCurrentTab, mainFragment, true);
                        bottomBar.selectTabAtPosition(0);
                    } else if (mCurrentTab.equalsIgnoreCase(Integer.toString(R.id.tab_notification))) {
                        // Counts as logged in only when both the cached token and its access token
                        // are non-null. Otherwise a login screen is pushed as the tab's root.
                        if (CacheUtils.getInstance(MainActivity.this).getToken() != null && CacheUtils.getInstance(MainActivity.this).getToken().getAccessToken() != null) {
                            notificationFragment = new FragmentState(NotificationsFragment.newInstance(), null);
                        } else {
                            notificationFragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_notification), false, false, 0), null);
                        }
                        pushFragments(mCurrentTab, notificationFragment, true);
                        bottomBar.selectTabAtPosition(1);
                    } else if (mCurrentTab.equalsIgnoreCase(Integer.toString(R.id.tab_user))) {
                        if (CacheUtils.getInstance(MainActivity.this).getToken() != null && CacheUtils.getInstance(MainActivity.this).getToken().getAccessToken() != null) {
                            userFragment = new FragmentState(ViewProfileFragment.getInstance(Integer.toString(R.id.tab_user)), null);
                        } else {
                            userFragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_user), false, false, 0), null);
                        }
                        pushFragments(mCurrentTab, userFragment, true);
                        bottomBar.selectTabAtPosition(2);
                    } else if (mCurrentTab.equalsIgnoreCase(Integer.toString(R.id.tab_more))) {
                        pushFragments(mCurrentTab, moreFragment, true);
                        bottomBar.selectTabAtPosition(3);
                    }
                } else {
                    // Shows the stored top entry again without pushing it, so the stack size is
                    // unchanged.
                    pushFragments(mCurrentTab, mStacks.get(mCurrentTab).lastElement(), false);
                }
            }
        });

        // Tapping the tab that is already selected unwinds that tab to its root entry.
        bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(@IdRes int tabId) {
                hideSoftKeyboard();
                popFirstElement();
            }
        });
        // Routes a launch from a push notification, but only when the IS_PUSH extra is true and a
        // token with an access token is cached. ActionID defaults to 0. A value that matches none
        // of the branches pushes nothing.
        if (getIntent().getBooleanExtra("IS_PUSH", false) && CacheUtils.getInstance(this).getToken() != null && CacheUtils.getInstance(this).getToken().getAccessToken() != null) {
            if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.ProfilePage) {
                // Selecting position 2 goes through the tab listener, which builds or restores the
                // user tab.
                setCurrentTab(2);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingCoursesList) {
                // Every other branch pushes onto the home tab's stack, whatever tab is current at
                // this point.
                FragmentState fragment = new FragmentState(CoursesSearchResultFragment.getInstance(new SearchCoursesBody()), null);
                pushFragments(Integer.toString(R.id.tab_home), fragment, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingInvoicesList) {
                FragmentState fragment = new FragmentState(CousesFragment.getInstance(2), null);
                pushFragments(String.valueOf(R.id.tab_home), fragment, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingRequestsList) {
                FragmentState fragment = new FragmentState(CousesFragment.getInstance(1), null);
                pushFragments(String.valueOf(R.id.tab_home), fragment, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.NceesFERequestsList) {//NCEESFE
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESFE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.NceesPERequestsList) {//NCEESPE
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESPE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.PrintingRequestList) {//Printing
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("Printing", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewRequestsList) {//RM
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.MembershipClassificationRequestsList) {//MC
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("MembershipClassification", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.UpdateJawazatRequestList) {//UJ
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("UpdateJawazat", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewMembershipClassificationRequestList) {
                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewAndPromoteMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                pushFragments(String.valueOf(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.ConvertRequestList) {//conv to eng
                FragmentState fragmentState = new FragmentState(new ConvertToEngineerFragment(), null);
                pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.ConvertClassificationRequestList) {
            }else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.SupportTickets) {
                FragmentState fragmentState = new FragmentState(TicketingSystemFragment.getInstance(), null);
                pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewRequest) {
                FragmentState fragment = new FragmentState(RenewMembershipFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
                pushFragments(Integer.toString(R.id.tab_home), fragment, true);
            } else if (getIntent().getIntExtra("ActionID", 0) == NotificationClickActionIDs.Bills) {
                FragmentState fragmentState = new FragmentState(AccreditationFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
                pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
            }
        }
    }

    /**
     * The tag picks which stack receives the entry. The container is replaced with that fragment
     * even when the tag is not the current tab. The tag must be one of the four keys made in
     * setupFragments, because mStacks.get returns null for any other key. With shouldAdd false,
     * the stack is left as it is.
     */
    public void pushFragments(String tag, FragmentState fragment, boolean shouldAdd) {

        if (shouldAdd)
            mStacks.get(tag).push(fragment);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.contentContainer, fragment.getFragment());
        ft.commit();
    }

    /**
     * Needs at least two entries on the current stack. It reads the entry below the top before
     * popping. For example, with [A, B, C] the size is 3, elementAt(1) gives B, the pop removes C,
     * and B is shown. commitAllowingStateLoss lets this run even after the activity state is
     * saved.
     */
    public void popFragments() {

        Fragment fragment = mStacks.get(mCurrentTab).elementAt(mStacks.get(mCurrentTab).size() - 2).getFragment();
        mStacks.get(mCurrentTab).pop();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.contentContainer, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Drops the top entry but leaves the screen as it is. The caller must show the new top or some
     * other fragment itself.
     */
    public void popFragmentWithoutReplacing() {
        mStacks.get(mCurrentTab).pop();
    }

    public void popFirstElement() {

        // The fragment is taken from the bottom of the stack before any pops, so it can be shown
        // once the stack is unwound to it. The whole block is skipped when that fragment is
        // already added, for example when it is the one on screen.
        if (!mStacks.get(mCurrentTab).isEmpty() && !mStacks.get(mCurrentTab).firstElement().getFragment().isAdded()) {
            Fragment fragment = mStacks.get(mCurrentTab).firstElement().getFragment();
            // Pops down to the first entry, which stays as the tab's root.
            while (mStacks.get(mCurrentTab).size() > 1) {
                if (!mStacks.get(mCurrentTab).isEmpty())
                    mStacks.get(mCurrentTab).pop();
            }
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            ft.replace(R.id.contentContainer, fragment);
            ft.commit();
        }
    }

    /**
     * Unwinds the current tab to its root and shows it, skipping the work when the root fragment
     * is already added.
     */
    public void popUserElement() {

        // Like popFirstElement, but there is no empty check first. An empty stack throws from
        // firstElement.
        if (!mStacks.get(mCurrentTab).firstElement().getFragment().isAdded()) {
            Fragment fragment = mStacks.get(mCurrentTab).firstElement().getFragment();
            while (mStacks.get(mCurrentTab).size() > 1) {
                if (!mStacks.get(mCurrentTab).isEmpty())
                    mStacks.get(mCurrentTab).pop();
            }
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            ft.replace(R.id.contentContainer, fragment);
            ft.commit();
        }
    }

    /**
     * Also switches the bar to position 0, so home becomes the visible tab.
     */
    public void logoutAndBackToHome() {
        // Resets the home tab to only the main fragment and empties the user and notification tab
        // stacks. The next visit to either tab then re-runs the token check and builds its fragment
        // fresh.
        mCurrentTab = Integer.toString(R.id.tab_home);
        mStacks.get(mCurrentTab).clear();
        pushFragments(mCurrentTab, mainFragment, true);
        bottomBar.selectTabAtPosition(0);
        if (!mStacks.get(Integer.toString(R.id.tab_user)).isEmpty())
            mStacks.get(Integer.toString(R.id.tab_user)).clear();
        if (!mStacks.get(Integer.toString(R.id.tab_notification)).isEmpty())
            mStacks.get(Integer.toString(R.id.tab_notification)).clear();
    }

    /**
     * The top fragment is cast to BaseFragment and asked first. Returning true from its
     * onBackPressed means it handled the press, and nothing else happens. Otherwise, a single
     * entry on home closes the activity with finishAffinity. A single entry on another tab
     * switches to home and shows home's top. Deeper stacks pop one level.
     */
    @Override
    public void onBackPressed() {
        if (!mStacks.get(mCurrentTab).isEmpty()) {
            if (!((BaseFragment) mStacks.get(mCurrentTab).lastElement().getFragment()).onBackPressed()) {
                if (mStacks.get(mCurrentTab).size() == 1 && mCurrentTab.equals(Integer.toString(R.id.tab_home))) {
                    finishAffinity();
                } else if (mStacks.get(mCurrentTab).size() == 1) {
                    mCurrentTab = Integer.toString(R.id.tab_home);
                    bottomBar.selectTabAtPosition(0);
                    // Shows home's top without touching either stack, so the other tab keeps its
                    // root for the next visit. Home's stack must be non-empty here, because an
                    // empty one makes the index -1.
                    Fragment fragment = mStacks.get(mCurrentTab).elementAt(mStacks.get(mCurrentTab).size() - 1).getFragment();
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    ft.replace(R.id.contentContainer, fragment);
                    ft.commit();
                } else {
                    popFragments();
                }
            }
        } else {
            // Reached when the current tab's stack is empty, and handled the same way as the root
            // case above: switch to home and show its top.
            mCurrentTab = Integer.toString(R.id.tab_home);
            bottomBar.selectTabAtPosition(0);
            Fragment fragment = mStacks.get(mCurrentTab).elementAt(mStacks.get(mCurrentTab).size() - 1).getFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            ft.replace(R.id.contentContainer, fragment);
            ft.commit();
        }
    }

    /**
     * Creates an empty stack for each of the four tabs, keyed by the string form of each tab id.
     * Only the home and more roots are built here. The notification and user roots depend on login
     * state, so they are built when their tab is first opened.
     */
    private void setupFragments() {
        mStacks = new HashMap<>();
        mStacks.put(Integer.toString(R.id.tab_home), new Stack<FragmentState>());
        mStacks.put(Integer.toString(R.id.tab_notification), new Stack<FragmentState>());
        mStacks.put(Integer.toString(R.id.tab_user), new Stack<FragmentState>());
        mStacks.put(Integer.toString(R.id.tab_more), new Stack<FragmentState>());
        mainFragment = new FragmentState(MainViewFragment.newInstance(), null);
        moreFragment = new FragmentState(MoreSettingFragment.newInstance(), null);
    }

    /**
     * Starts this activity with no extras, so the push-routing block in onCreate is skipped.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);

    }

    /**
     * Shows the shared progress view that fragments can toggle through this activity.
     */
    public void showLoadMoreProgress() {
        loadMoreProgress.setVisibility(View.VISIBLE);
    }

    public void hideLoadMoreProgress() {
        loadMoreProgress.setVisibility(View.GONE);
    }

    /**
     * Returns the language code captured in the last onCreate, or null if no instance has been
     * created yet.
     */
    public static String getLanguage() {
        return language;
    }

    /**
     * Goes through the bottom bar, so the tab listener runs and restores or builds that tab's
     * stack.
     */
    public void setCurrentTab(int pos) {
        bottomBar.selectTabAtPosition(pos);
    }

    //push event
    private BroadcastReceiver breakingNewsReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent.getAction().equals("REPORT_PUSH")) {
                final String stringExtra = intent.getStringExtra("TITLE");
                if (stringExtra != null && getWindow().findViewById(R.id.snackbarPosition) != null) {
                    snackbarPosition = getWindow().findViewById(R.id.snackbarPosition);
                    // The intent is final so the click listener can read its ActionID later, when
                    // the snackbar is tapped.
                    final Snackbar snackbar = Snackbar.make(snackbarPosition, stringExtra, Snackbar.LENGTH_LONG);
                    snackbar.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSoftKeyboard();
                            // Mirrors the launch routing in onCreate, but pushes onto the current
                            // tab's stack, so the new screen opens in whatever tab is visible.
                            // ConvertRequestList is the one branch that still pushes onto the home
                            // stack.
                            if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.ProfilePage) {
                                setCurrentTab(2);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingCoursesList) {
                                FragmentState fragment = new FragmentState(CoursesSearchResultFragment.getInstance(new SearchCoursesBody()), null);
                                pushFragments(mCurrentTab, fragment, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingInvoicesList) {
                                FragmentState fragment = new FragmentState(CousesFragment.getInstance(2), null);
                                pushFragments(mCurrentTab, fragment, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.TrainingRequestsList) {
                                FragmentState fragment = new FragmentState(CousesFragment.getInstance(1), null);
                                pushFragments(mCurrentTab, fragment, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.NceesFERequestsList) {//NCEESFE
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESFE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.NceesPERequestsList) {//NCEESPE
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESPE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.PrintingRequestList) {//Printing
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("Printing", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewRequestsList) {//RM
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.MembershipClassificationRequestsList) {//MC
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("MembershipClassification", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.UpdateJawazatRequestList) {//UJ
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("UpdateJawazat", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewMembershipClassificationRequestList) {
                                FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewAndPromoteMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.ConvertRequestList) {//conv to eng
                                FragmentState fragmentState = new FragmentState(new ConvertToEngineerFragment(), null);
                                pushFragments(Integer.toString(R.id.tab_home), fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.ConvertClassificationRequestList) {
                            }else if(intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.SupportTickets) {
                                FragmentState fragmentState = new FragmentState(TicketingSystemFragment.getInstance(), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.RenewRequest) {
                                FragmentState fragment = new FragmentState(RenewMembershipFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
                                pushFragments(mCurrentTab, fragment, true);
                            } else if (intent.getIntExtra("ActionID", 0) == NotificationClickActionIDs.Bills) {
                                FragmentState fragmentState = new FragmentState(AccreditationFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
                                pushFragments(mCurrentTab, fragmentState, true);
                            }
                            // Dismisses the snackbar after any tap, including when the ActionID
                            // matched no branch.
                            snackbar.dismiss();
                        }
                    });

                    // Replaces the LENGTH_LONG duration passed to make with 10000 milliseconds.
                    snackbar.setDuration(10000);
                    snackbar.show();

                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(breakingNewsReciver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered on every pause.
        registerReceiver(breakingNewsReciver, new IntentFilter("REPORT_PUSH"));
    }
}
