/*
 * Robolectric tests that drive MainActivity through its bottom tabs and check what the
 * notifications list, the more-settings screen and incoming push messages do against the test
 * server and the Paper cache. Most tests call loggedInAs for a member, launch, click tabs or rows,
 * and then wait on a condition, because server answers arrive asynchronously. The helpers at the
 * end share the current activity held in main. They lay out RecyclerView rows so the rows can be
 * clicked, read list dialogs through the fragment tagged "dialog", and switch connectivity by
 * swapping the shadowed active network. state() reads back what the server stored for a member, so
 * tests can check what the app sent.
 */
package com.dradevo.sce;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradevo.sce.Accreditation.AccreditationFragment;
import com.dradevo.sce.FirebaseNotification.MyFirebaseInstanceIDService;
import com.dradevo.sce.FirebaseNotification.MyFirebaseMessagingService;
import com.dradevo.sce.HomeView.MainViewFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.MoreSetting.AboutAppFragment;
import com.dradevo.sce.MoreSetting.MoreSettingFragment;
import com.dradevo.sce.Notifications.NotificationsFragment;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.User.profile.ViewProfileFragment;
import com.dradevo.sce.Utils.cache.CacheKeys;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.paperdb.Paper;
import stubserver.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The core shell's jobs: the notifications list, the more screen (language, share, rate, about,
 * notifications on/off, logout) and push messages, driven through MainActivity's tabs against the
 * API stand-in.
 */
public class ShellTest extends AppTest {
    /**
     * Member numbers used both for loggedInAs and as keys into the server's "members" object read
     * by state().
     */
    private static final String NID = "1012345678";
    /**
     * This member's notifications load as the empty-list card, so the server holds none for it.
     */
    private static final String IQAMA = "2098765432";
    /**
     * Body the app toasts once server.revokeToken has invalidated the token; tests poll for it
     * because the reply comes back asynchronously.
     */
    private static final String DENIED = "Authorization has been denied for this request.";
    /**
     * Active network saved by offline(true) and restored by offline(false); calling offline(false)
     * first would set null and leave the app offline.
     */
    private NetworkInfo network;

    @Test
    public void notificationsComeTwentyAtATimeAndARowOpensTheScreenItNames() {
        loggedInAs(NID);
        launch();
        // The first page holds 20 rows, newest first, so row 0 is "New bill 23".
        RecyclerView list = openNotifications(20);
        assertEquals("New bill 23", title(list, 0));
        // Scrolling far past the end makes the list fetch the next page; 20 plus 3 more gives 23,
        // and the oldest, "Profile updated 1", lands at position 22.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("Profile updated 1", title(list, 22));

        tap(row(list, 0)); // a bill
        assertTrue(top() instanceof AccreditationFragment);
        // A bill row opens the accreditation screen on its pager's second page (index 1).
        assertEquals(1, this.<ViewPager>view(R.id.pager).getCurrentItem());
        main.onBackPressed();
        assertTrue(top() instanceof NotificationsFragment);
        // Each reopening of the tab loads again from the first page, so it waits for 20 rows every
        // time.
        tap(row(openNotifications(20), 1)); // the profile
        assertTrue(top() instanceof ViewProfileFragment);
        assertTrue(main.findViewById(R.id.tab_user).isSelected());
        // A row whose action maps to no screen falls back to home and selects the home tab.
        tap(row(openNotifications(20), 6)); // council news names no screen: home
        assertTrue(top() instanceof MainViewFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void notificationsShowEmptyOfflineAndRefusedInTheirCard() {
        String token = loggedInAs(IQAMA);
        launch();
        assertEquals(str(R.string.no_notifications), cardText());

        // Offline, the error card shows the check-internet text rather than the empty text.
        offline(true);
        assertEquals(str(R.string.check_internet), cardText());
        offline(false);
        // A 500 reply also shows the check-internet card, and its response body is toasted as is.
        server.override("GET", "api/engineer/getpreviousnotification", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        assertEquals(str(R.string.check_internet), cardText());
        assertEquals("Internal Server Error", toast());
        server.revokeToken(token);
        // Going through home and back makes the notifications tab load again with the revoked
        // token.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_notification).performClick();
        waitFor(() -> DENIED.equals(toast()));
        // Read directly, because cardText() would click the tabs and start another load.
        assertEquals(str(R.string.check_internet), this.<TextView>view(R.id.no_data).getText().toString());
    }

    @Test
    public void choosingArabicIsCachedAndTheAppComesBackInIt() {
        launch();
        main.findViewById(R.id.tab_more).performClick();
        click(R.id.choose_lang);
        // The language the app is in is listed first, English here, and Arabic first at the end.
        assertEquals(Arrays.asList("English", "Arabic"), dialogRows());
        pick("Arabic");
        assertEquals("ar", cache().getLang());
        // Picking a language brings up a new MainActivity, so main is swapped for whichever one is
        // resumed; that one reopens on the More tab with Arabic labels.
        main = resumedMain();
        assertEquals("المزيد", ((TextView) main.findViewById(R.id.tab_more)).getText().toString());
        assertTrue(top() instanceof MoreSettingFragment);

        // A fresh launcher start reads the cached "ar" and comes up in Arabic from the first
        // screen.
        main = start(MainActivity.class, startFromLauncher());
        assertEquals("الرئيسية", ((TextView) main.findViewById(R.id.tab_home)).getText().toString());
        main.findViewById(R.id.tab_more).performClick();
        click(R.id.choose_lang);
        assertEquals(Arrays.asList("العربية", "English"), dialogRows());
    }

    @Test
    public void shareRateAndAboutOpenTheirTargets() {
        launch();
        main.findViewById(R.id.tab_more).performClick();
        // With no loggedInAs call, the logout and notification rows stay hidden.
        assertEquals(View.GONE, view(R.id.logout).getVisibility());
        assertEquals(View.GONE, view(R.id.notification).getVisibility());

        click(R.id.share);
        // Share goes through a chooser that wraps an ACTION_SEND carrying the share text.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://app-share.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.rate_app);
        // The first rating attempt uses the market scheme for the app's package.
        assertEquals("market://details?id=com.dradevo.sce", nextStarted().getDataString());
        // Without a store app the rating opens the store's web page.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.dradevo.sce");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web page and turning on checkActivities makes the shadow
        // start only resolvable intents, so the market intent now fails and the app opens the web
        // address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rate_app);
        assertEquals(web, nextStarted().getData());

        click(R.id.about_app);
        assertTrue(top() instanceof AboutAppFragment);
        // Back from About pops to the More screen.
        main.onBackPressed();
        assertTrue(top() instanceof MoreSettingFragment);
    }

    @Test
    public void notificationsTurnOffThenOnAndTurningOnSendsThePushToken() throws InterruptedException {
        loggedInAs(NID);
        launch();
        main.findViewById(R.id.tab_more).performClick();
        // The rows come with the status the screen asks for as it opens.
        waitFor(() -> Paper.book().contains(CacheKeys.NotificationState));
        click(R.id.notification);
        assertEquals(Arrays.asList("On", "Off"), dialogRows());
        String old = FirebaseInstanceId.getInstance().getToken();
        pick("On"); // already on: nothing to change
        Thread.sleep(500); // time for an answer, had a request gone
        click(R.id.notification);
        assertEquals(Arrays.asList("On", "Off"), dialogRows());
        assertTrue(cache().getNotificationState());
        // An unchanged push token shows that picking the current state sent nothing.
        assertEquals(old, FirebaseInstanceId.getInstance().getToken());
        pick("Off");
        // Turning off updates the member's server flag and deletes the instance token, so getToken
        // then yields a different one.
        waitFor(() -> !state(NID).get("Notifications").getAsBoolean());
        waitFor(() -> !old.equals(FirebaseInstanceId.getInstance().getToken())); // the push token is dropped
        assertFalse(cache().getNotificationState());

        click(R.id.notification);
        // With the state now off, "Off" is listed first.
        assertEquals(Arrays.asList("Off", "On"), dialogRows());
        pick("On");
        // Turning on sends the current push token with MobileType and flips the server flag back
        // to true.
        waitFor(() -> state(NID).has("FCMToken"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), state(NID).get("FCMToken").getAsString());
        assertEquals(100010001, state(NID).get("MobileType").getAsInt());
        assertTrue(state(NID).get("Notifications").getAsBoolean());
        assertTrue(cache().getNotificationState());
    }

    @Test
    public void logoutDropsTheTokenAndGoesHome() {
        loggedInAs(NID);
        // The token is placed on the server first so the test can check that logout removes it.
        state(NID).addProperty("FCMToken", FirebaseInstanceId.getInstance().getToken());
        launch();
        // Logout starts from another tab, after a row has opened a screen, and must still land on
        // home with the home tab selected.
        tap(row(openNotifications(20), 0)); // a bill, on the notifications tab
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.tab_more).performClick();
        click(R.id.logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.logout_msg), ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        confirm.findViewById(R.id.btn_yes).performClick();
        // Clearing the cached token is the last visible effect of the logout request, so the test
        // waits on it.
        waitFor(() -> cache().getToken() == null);
        assertFalse(confirm.isShowing());
        assertTrue(top() instanceof MainViewFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertFalse(state(NID).has("FCMToken"));
        main.findViewById(R.id.tab_user).performClick();
        // After logout, the user and notifications tabs both show the login screen.
        assertTrue(top() instanceof LoginFragment);
        main.findViewById(R.id.tab_notification).performClick();
        assertTrue(top() instanceof LoginFragment);
        main.findViewById(R.id.tab_more).performClick();
        assertEquals(View.GONE, view(R.id.logout).getVisibility());
    }

    @Test
    public void logoutOfflineOrWithAnExpiredTokenKeepsTheMemberIn() {
        String token = loggedInAs(NID);
        launch();
        main.findViewById(R.id.tab_more).performClick();
        offline(true);
        // Offline, logout only toasts and opens no confirmation dialog.
        click(R.id.logout);
        assertEquals(str(R.string.check_internet), toast());
        assertNull(ShadowDialog.getLatestDialog());

        offline(false);
        server.override("GET", "api/engineer/logoutmember", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        click(R.id.logout);
        Dialog failed = ShadowDialog.getLatestDialog();
        // A 500 on logout closes the confirmation and toasts the body.
        failed.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !failed.isShowing());
        assertEquals("Internal Server Error", toast());
        server.revokeToken(token);
        click(R.id.logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        // With a revoked token the denial is toasted and the cached token stays. The member
        // remains on the More screen.
        waitFor(() -> DENIED.equals(toast()));
        assertFalse(confirm.isShowing());
        assertEquals(token, cache().getToken().getAccessToken());
        assertTrue(top() instanceof MoreSettingFragment);
    }

    @Test
    public void aPushInTheForegroundShowsASnackbarThatOpensItsScreen() {
        loggedInAs(NID);
        launch();
        push("100010016", "Ticket answered", "Support replied to your ticket.");
        // The snackbar text's parent's parent is the view the test clicks to follow the push.
        TextView text = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Ticket answered", text.getText().toString());
        // In the foreground the push shows only the snackbar and posts no system notification.
        assertEquals(0, shadowOf(notifications()).size());
        ((View) text.getParent().getParent()).performClick();
        idle();
        assertTrue(top() instanceof TicketingSystemFragment);
    }

    @Test
    public void aPushInTheBackgroundPostsANotificationThatOpensItsScreen() {
        loggedInAs(NID);
        // Without launch() no activity is running, so both pushes are posted as system
        // notifications.
        cache().setIsFirstLunch(false);
        push("100010006", "New bill", "A membership bill is waiting for payment.");
        push("100010016", "Ticket answered", "Support replied to your ticket.");
        assertEquals(2, shadowOf(notifications()).size());
        Notification bill = posted("New bill");
        assertEquals("A membership bill is waiting for payment.", bill.extras.getString(Notification.EXTRA_TEXT));
        // Starting from the intent the notification saved routes to that push's screen.
        main = start(MainActivity.class, shadowOf(bill.contentIntent).getSavedIntent());
        assertTrue(top() instanceof AccreditationFragment);

        // Opened after a logout, a push lands on the home screen.
        cache().removeOldToken();
        // With the cached token removed, the same kind of intent opens home.
        main = start(MainActivity.class, shadowOf(posted("Ticket answered").contentIntent).getSavedIntent());
        assertTrue(top() instanceof MainViewFragment);
    }

    @Test
    public void aRefreshedPushTokenIsSentOnlyWithNotificationsOn() {
        loggedInAs(NID);
        // The service is built directly so onTokenRefresh can be called without a real token
        // change.
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        cache().setNotificationState(false);
        service.onTokenRefresh();
        // A call after the refresh has answered, so a token sent by the refresh would be stored.
        launch();
        openNotifications(20);
        assertFalse(state(NID).has("FCMToken"));

        // With the state on, the refresh sends the current instance token to the server.
        cache().setNotificationState(true);
        service.onTokenRefresh();
        waitFor(() -> state(NID).has("FCMToken"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), state(NID).get("FCMToken").getAsString());
    }

    // ---- helpers

    private String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The member's notification state on the server. */
    private JsonObject state(String member) {
        // Path into the server's data: notifications, then members, then this member's object.
        return server.data("notifications").getAsJsonObject("members").getAsJsonObject(member);
    }

    private void offline(boolean offline) {
        // Goes offline by saving the shadowed active network and setting null; coming back online
        // restores the saved one.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (offline) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(offline ? null : network);
    }

    /** Opens the notifications tab and returns its list once it holds this many rows. */
    private RecyclerView openNotifications(int rows) {
        // idle() runs the pending tab switch first; the wait then covers the server reply filling
        // the adapter.
        main.findViewById(R.id.tab_notification).performClick();
        idle();
        RecyclerView list = view(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Opens the notifications tab (from home) and returns its card's text once it shows. */
    private String cardText() {
        // Clicking home and then notifications makes the tab load again. The wait needs both the
        // fragment on top and the error card shown.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_notification).performClick();
        waitFor(() -> top() instanceof NotificationsFragment && view(R.id.card_view_error).isShown());
        return this.<TextView>view(R.id.no_data).getText().toString();
    }

    private View row(RecyclerView list, int position) {
        // Scrolling alone does not bind rows here; an explicit 480 by 800 measure and layout
        // creates the view holder. Without it findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.notification_title)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /** The rows of the open list dialog. */
    private List<String> dialogRows() {
        List<String> texts = new ArrayList<>();
        RecyclerView list = dialogList();
        // row() lays out every position, so rows below the visible area are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(R.id.office_category_item)).getText().toString());
        }
        return texts;
    }

    private void pick(String text) {
        // indexOf gives -1 for text not in the dialog, and row() then fails on a null view holder.
        tap(row(dialogList(), dialogRows().indexOf(text)).findViewById(R.id.office_category_item));
    }

    private RecyclerView dialogList() {
        // The dialog is found by the tag "dialog" through the framework fragment manager, not the
        // support one.
        return main.getFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.recycler_view);
    }

    private Intent nextStarted() {
        // Each call consumes one started intent from the shadow's queue, so successive calls
        // return successive intents, and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private MainActivity resumedMain() {
        // Used after a language change, when main no longer refers to the activity on screen.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity) {
                return (MainActivity) activity;
            }
        }
        throw new AssertionError("no MainActivity resumed");
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The system notification with this title. */
    private Notification posted(String title) {
        // Returns the first posted notification whose title matches; two with the same title would
        // hide the second.
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** Hands a push message to the app's messaging service, as the push service would. */
    private void push(String actionId, String title, String text) {
        // The data keys the messaging service reads: the action that picks the target screen, and
        // the title and text it shows.
        Map<String, String> data = new HashMap<>();
        data.put("ActionID", actionId);
        data.put("MessageTitle", title);
        data.put("MessageText", text);
        // A new service instance per message, then idle() so the snackbar or notification is in
        // place before the asserts.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
    }
}
