/*
 * Drives the app under Robolectric through two user paths: a first launch that passes through the
 * tutorial pager into MainActivity, and bottom-tab navigation inside MainActivity. After each step
 * the tests assert which activity an intent targets or which fragment top() reports. They rely on
 * helpers and the main field inherited from AppTest. The first test sets main itself from the
 * intent that the tutorial started.
 */
package com.dradevo.sce;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dradevo.sce.AboutOrganization.AboutOrganizationFragment;
import com.dradevo.sce.HomeView.MainViewFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.MoreSetting.MoreSettingFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheTutorialThenTheHomeScreen() {
        // On a first launch the launcher route must resolve to TutorialActivity, not to the main
        // screen.
        Intent intent = startFromLauncher();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        TutorialActivity tutorial = start(TutorialActivity.class, intent);
        ViewPager pager = tutorial.findViewById(R.id.pager);
        // The pager has 5 pages, so index 4 is the last, and only there is the skip label expected
        // to read the done string.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        idle();
        TextView skip = tutorial.findViewById(R.id.skip);
        assertEquals(tutorial.getString(R.string.done), skip.getText().toString());
        skip.performClick();
        // Robolectric records a started activity instead of running it, so the intent the click
        // started is taken from the shadow application and started by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = start(MainActivity.class, next);
        assertTrue(top() instanceof MainViewFragment);
        // isShown also checks every ancestor, so each tile must really be visible and not only
        // present in the layout.
        for (int tile : new int[]{R.id.aboutOrganization, R.id.queries, R.id.electronicServices, R.id.courses}) {
            assertTrue(view(tile).isShown());
        }
        // A second launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void tabsOpenTheirRootsAndReselectReturnsToIt() {
        launch();
        // The notification and user tabs are both expected to open LoginFragment.
        main.findViewById(R.id.tab_notification).performClick();
        assertTrue(top() instanceof LoginFragment);
        main.findViewById(R.id.tab_user).performClick();
        assertTrue(top() instanceof LoginFragment);
        main.findViewById(R.id.tab_more).performClick();
        assertTrue(top() instanceof MoreSettingFragment);
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(top() instanceof MainViewFragment);
        click(R.id.aboutOrganization);
        assertTrue(top() instanceof AboutOrganizationFragment);
        // Home is already the current tab here, so this tap is a reselect, and it must drop the
        // pushed fragment and return to the root.
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(top() instanceof MainViewFragment);
        // Back on the home root finishes the activity instead of popping a fragment.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
