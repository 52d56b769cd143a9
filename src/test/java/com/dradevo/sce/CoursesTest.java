/*
 * Drives the courses screens under Robolectric through AppTest's helpers, checking both what the
 * screens show and what the API server ends up storing. Each test opens the hub with openHub,
 * switches pages with tab, and reads list rows with row, which forces a layout so that view
 * holders exist. Tests read or change the server's data through server.data, and server.override
 * replaces single endpoints to inject failures or delays. Answers arrive off the main thread, so
 * list, results, rows and tapRow poll through waitFor, which idles the main looper between checks.
 */
package com.dradevo.sce;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.Courses.search.SearchCoursesFragment;
import com.dradevo.sce.CoursesSearchResult.CoursesSearchResultFragment;
import com.dradevo.sce.Rating.RatingCourseFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.courseDetails.CourseDetailsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;

import static android.content.Context.CONNECTIVITY_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The courses jobs: the hub, the search form and its results, details and registration, the
 * member's courses with their rating, and the invoices.
 */
public class CoursesTest extends AppTest {

    /**
     * User name passed to loggedInAs; the server's data holds three registrations for it, which
     * fill the registered courses and invoices tabs.
     */
    private static final String MEMBER = "1012345678";

    @Test
    public void homeTileServicesAndNotificationsOpenTheHubWithItsThreeTabs() {
        loggedInAs(MEMBER);
        openHub();
        TabLayout tabs = view(R.id.tab_layout);
        // The hub has exactly three tabs, in this order; tab(0) selects the first and returns its
        // page from the pager's adapter.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Search", tabs.getTabAt(0).getText().toString());
        assertEquals("Registered courses", tabs.getTabAt(1).getText().toString());
        assertEquals("Invoices", tabs.getTabAt(2).getText().toString());
        assertTrue(tab(0) instanceof SearchCoursesFragment);

        // Back from the hub leads to the home screen, where the electronic services tile lives.
        main.onBackPressed();
        click(R.id.electronicServices);
        // tapRow keeps polling until a row whose title starts with this text has loaded, then taps
        // it.
        tapRow(R.id.title, "Training");
        assertTrue(top() instanceof CousesFragment);

        // A course notification opens the hub on the member's courses.
        main.findViewById(R.id.tab_notification).performClick();
        tapRow(R.id.notification_title, "Course request");
        assertTrue(top() instanceof CousesFragment);
        // Page 1 of the pager is the "Registered courses" tab checked above.
        assertEquals(1, ((ViewPager) view(R.id.pager)).getCurrentItem());
    }

    @Test
    public void searchSendsTheChosenFieldsAndShowsTheMatches() {
        openHub();
        Fragment search = tab(0);
        // The district field opens a list dialog tagged "dialog_district"; rows waits until its
        // items have loaded.
        tap(in(search, R.id.select_district));
        assertEquals(Arrays.asList("Riyadh Region", "Makkah Region", "Eastern Region"), rows("dialog_district"));
        pick("dialog_district", "Makkah Region");
        tap(in(search, R.id.select_city));
        // Only the chosen region's cities are offered.
        assertEquals(Arrays.asList("Jeddah", "Makkah"), rows("dialog_city"));
        pick("dialog_city", "Jeddah");
        // This overload taps the field first and then picks from the dialog it opens.
        pick(search, R.id.gender, "dialog_gender", "Male and female");
        ((EditText) in(search, R.id.search_word)).setText("in");
        // Months run 1 to 12, and the field then shows day, month name and year separated by " -
        // ".
        chooseDate(search, R.id.date_from, 1, 1, 2027);
        assertEquals("1 - January - 2027", text(in(search, R.id.date_from)));
        // Each field rules out a course: Engineering Contracts (city), Quality Management in
        // Construction (gender), Concrete Technology (word), Green Building Design (2026).
        tap(in(search, R.id.search));
        // results waits for the results screen to finish loading before it reads the titles.
        assertEquals(Arrays.asList("AutoCAD for Engineers"), results());
    }

    @Test
    public void viewAllShowsTwentyThenTheRestOnScroll() {
        openHub();
        tap(in(tab(0), R.id.view_all_courses));
        // The first page holds 20 rows.
        assertEquals(20, results().size());
        RecyclerView list = view(R.id.recycler_view);
        // Scrolling far past the end asks for the next page; 25 rows in all means that page adds
        // 5.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void formChecksStopABadSearchAndAnEmptyResultSaysSo() {
        openHub();
        Fragment search = tab(0);
        // An empty form is refused before any request is sent.
        tap(in(search, R.id.search));
        assertEquals(main.getString(R.string.please_fill_one), toast());
        // The city dialog needs a chosen region, so it refuses to open.
        tap(in(search, R.id.select_city));
        assertEquals(main.getString(R.string.select_region_first), toast());
        // An end date with no start date is refused as invalid.
        tap(in(search, R.id.date_to));
        assertEquals(main.getString(R.string.invalid_date), toast());
        // A region on its own doesn't count as a filled field: the same toast appears and the hub
        // stays on top.
        pick(search, R.id.select_district, "dialog_district", "Riyadh Region");
        tap(in(search, R.id.search));
        assertEquals(main.getString(R.string.please_fill_one), toast());
        assertTrue(top() instanceof CousesFragment);

        // The end date can't go before the start date, also after coming back from the results.
        pick(search, R.id.select_city, "dialog_city", "Riyadh");
        // An end date earlier than the start date is replaced by the start: day 5 is chosen after
        // day 10, and day 10 is shown.
        chooseDate(search, R.id.date_from, 10, 3, 2027);
        chooseDate(search, R.id.date_to, 5, 3, 2027);
        assertEquals("10 - March - 2027", text(in(search, R.id.date_to)));
        // No Riyadh course lies within that one day: the empty card.
        tap(in(search, R.id.search));
        // The search returns no rows, so the error card shows the empty-result text.
        assertEquals(0, results().size());
        assertTrue(view(R.id.card_view_error).isShown());
        assertEquals(main.getString(R.string.about_council_error), text(view(R.id.no_data)));
        // Back returns to the hub; the page is fetched again through tab(0) before its fields are
        // read.
        main.onBackPressed();
        search = tab(0);
        // The form keeps its start date, so the end-date rule still applies after coming back.
        assertEquals("10 - March - 2027", text(in(search, R.id.date_from)));
        chooseDate(search, R.id.date_to, 1, 2, 2027);
        assertEquals("10 - March - 2027", text(in(search, R.id.date_to)));
    }

    @Test
    public void detailsShowTheCourseAndRegisteringAgainIsRefused() {
        loggedInAs(MEMBER);
        openHub();
        tap(in(tab(0), R.id.view_all_courses));
        // Called only to wait until the results have loaded.
        results();
        // Row 1 is the second course in the full list.
        tap(row(view(R.id.recycler_view), 1).findViewById(R.id.details));
        assertTrue(top() instanceof CourseDetailsFragment);
        assertEquals("Structural Design of Steel Buildings", text(view(R.id.course_name)));
        assertEquals("Training Centre\nAl Kharj", text(view(R.id.course_place)).trim());
        assertEquals("Structural Design of Steel Buildings: a 4-day course.", text(view(R.id.course_desc)).trim());

        // The first registration succeeds; the second one returns the server's own refusal text as
        // a toast.
        click(R.id.register_for_course);
        waitFor(() -> "Your registration in the course has been received.".equals(toast()));
        click(R.id.register_for_course);
        waitFor(() -> "You are already registered in this course.".equals(toast()));
        // A plain-text 502 reply has its body shown word for word as the toast.
        server.override("POST", "api/courses/{id}/register", true, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        click(R.id.register_for_course);
        waitFor(() -> "Bad Gateway".equals(toast()));

        // The new registration heads the member's courses.
        main.onBackPressed();
        // The second back leaves the results screen for the hub.
        main.onBackPressed();
        assertTrue(top() instanceof CousesFragment);
        Fragment mine = tab(1);
        // Four rows: the three seeded registrations plus the new one, which comes first.
        assertEquals("Structural Design of Steel Buildings", text(row(list(mine, 4), 0).findViewById(R.id.course_name)));
    }

    @Test
    public void registerWithNoOneLoggedInOpensLoginAndComesBackToTheCourse() {
        // No login is cached, so the app holds no token.
        openHub();
        tap(in(tab(0), R.id.view_all_courses));
        results();
        tap(row(view(R.id.recycler_view), 2).findViewById(R.id.details));
        // Registering without a login opens the login screen instead of sending a request.
        click(R.id.register_for_course);
        assertTrue(top() instanceof LoginFragment);
        click(R.id.mLogin);
        // logIn fills the fields of the screen on top and submits.
        logIn("2098765432", "secret2");
        // After login the app goes back to the details of the same course, row 2's course.
        waitFor(() -> top() instanceof CourseDetailsFragment);
        assertEquals("AutoCAD for Engineers", text(view(R.id.course_name)));
        click(R.id.register_for_course);
        waitFor(() -> "Your registration in the course has been received.".equals(toast()));
        // The server stores exactly one registration of this user for course "103".
        assertEquals(1, registrations("2098765432", "103"));
    }

    @Test
    public void myCoursesRateOnceAndTheServerKeepsTheRating() {
        loggedInAs(MEMBER);
        openHub();
        Fragment mine = tab(1);
        // Only rows 0 and 1 offer rating; row 2 has its rate icon hidden.
        RecyclerView list = list(mine, 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rate).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rate).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.rate).getVisibility());
        assertEquals("Building Information Modelling", text(row(list, 0).findViewById(R.id.course_name)));

        tap(row(list, 0).findViewById(R.id.rate));
        assertTrue(top() instanceof RatingCourseFragment);
        // Submitting with no bars set is refused with the mandatory-field toast.
        click(R.id.evaluate);
        assertEquals(main.getString(R.string.mandatory_field_error), toast());
        int[] bars = {R.id.first_rate, R.id.second_rate, R.id.rate_three, R.id.rate_four, R.id.rate_five, R.id.rate_six,
                R.id.rate_seven, R.id.rate_eight, R.id.rate_nine, R.id.rate_ten, R.id.rate_eleven, R.id.rate_twelve};
        for (int bar : bars) {
            ((RatingBar) view(bar)).setRating(4);
        }
        ((RatingBar) view(R.id.first_rate)).setRating(1.5f);
        assertEquals(main.getString(R.string.acceptable), text(view(R.id.value_one)));
        ((EditText) view(R.id.notes)).setText("Good examples");
        click(R.id.evaluate);
        // The thanks toast appears only after the server has answered.
        waitFor(() -> main.getString(R.string.thanks_for_rate).equals(toast()));

        // Back on the same tab, the rated row has no rate icon any more.
        assertTrue(top() instanceof CousesFragment);
        assertEquals(1, ((ViewPager) view(R.id.pager)).getCurrentItem());
        // The list is fetched again: row 0 now has no rate icon.
        assertEquals(View.GONE, row(list(tab(1), 3), 0).findViewById(R.id.rate).getVisibility());
        // Request "5003" is row 0's registration; the rating is read from the server's copy, not
        // from the screen.
        JsonObject rating = registration("5003").getAsJsonObject("Rating");
        assertEquals(4, rating.get("overall_knowledge").getAsInt());
        assertEquals(8, rating.get("roomcapacity").getAsInt());
        assertEquals("Good examples", rating.get("notes").getAsString());
    }

    @Test
    public void invoicesOnePerRegistrationNewestFirst() {
        loggedInAs(MEMBER);
        openHub();
        // Three invoices, one per registration of this member.
        RecyclerView list = list(tab(2), 3);
        View first = row(list, 0);
        assertEquals("Building Information Modelling", text(first.findViewById(R.id.course_name)));
        assertEquals("7003", text(first.findViewById(R.id.payment_number)));
        assertEquals("Unpaid", text(first.findViewById(R.id.payment_status)));
        assertEquals("2026-12-08", text(first.findViewById(R.id.expiration_date)));
        // Row 2 holds 7001 while row 0 holds 7003, so the newest invoice comes first.
        assertEquals("7001", text(row(list, 2).findViewById(R.id.payment_number)));
    }

    @Test
    public void personalTabsOfferLoginAndComeBackToTheirTab() {
        openHub();
        Fragment mine = tab(1);
        // With no login, both personal tabs show the login prompt in place of a list.
        assertTrue(in(mine, R.id.please_login_container).isShown());
        Fragment bills = tab(2);
        assertTrue(in(bills, R.id.please_login_container).isShown());
        // The prompt's button on the invoices tab opens the login screen.
        tap(in(bills, R.id.log_in));
        assertTrue(top() instanceof LoginFragment);
        logIn("2098765432", "secret2");
        waitFor(() -> top() instanceof CousesFragment);
        // After login the hub reopens on page 2, the tab login was started from.
        assertEquals(2, ((ViewPager) view(R.id.pager)).getCurrentItem());
        // This member has no registrations, so no invoices.
        Fragment none = tab(2);
        // The invoices load after the tab is shown, so the check polls.
        waitFor(() -> in(none, R.id.card_view_error).isShown());
        assertEquals(main.getString(R.string.about_council_error), text(in(none, R.id.no_data)));
    }

    @Test
    public void withNoNetworkTheFormAndResultsSaySo() {
        openHub();
        // With no active network the app treats itself as offline; this is set after the hub has
        // opened, so the hub itself loaded normally.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Fragment search = tab(0);
        // Opening the gender choice is refused with the no-connection toast.
        tap(in(search, R.id.gender));
        assertEquals(main.getString(R.string.check_internet), toast());
        // "View all" still opens the results screen, which shows the same text in its error card.
        tap(in(search, R.id.view_all_courses));
        assertTrue(view(R.id.card_view_error).isShown());
        assertEquals(main.getString(R.string.check_internet), text(view(R.id.no_data)));
    }

    @Test
    public void anExpiredLoginIsRefusedWithTheServersMessage() {
        String denied = "Authorization has been denied for this request.";
        // The server no longer accepts the token, but the app's cache still holds it.
        server.revokeToken(loggedInAs(MEMBER));
        openHub();
        Fragment mine = tab(1);
        // Both personal tabs fail, each with its own toast, so the test waits for two toasts.
        waitFor(() -> in(mine, R.id.card_view_error).isShown() && ShadowToast.shownToastCount() == 2);
        assertEquals(denied, toast());
        assertTrue(in(tab(2), R.id.card_view_error).isShown());
        // The search needs no login and still lists courses.
        tap(in(tab(0), R.id.view_all_courses));
        results();
        tap(row(view(R.id.recycler_view), 0).findViewById(R.id.details));
        click(R.id.register_for_course);
        // Registering fails with a third toast, carrying the server's refusal text.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(denied, toast());
        // Nothing was stored for course "101".
        assertEquals(0, registrations(MEMBER, "101"));
    }

    @Test
    public void plainTextServerErrorsAreReportedOnEveryCoursesScreen() {
        ApiServer.Handler down = req -> ApiServer.Reply.text(500, "Internal Server Error");
        loggedInAs(MEMBER);
        openHub();
        // Opens the rating screen of row 0 before any endpoint fails.
        tap(row(list(tab(1), 3), 0).findViewById(R.id.rate));
        for (int bar : new int[]{R.id.first_rate, R.id.second_rate, R.id.rate_three, R.id.rate_four, R.id.rate_five,
                R.id.rate_six, R.id.rate_seven, R.id.rate_eight, R.id.rate_nine, R.id.rate_ten, R.id.rate_eleven, R.id.rate_twelve}) {
            ((RatingBar) view(bar)).setRating(3);
        }
        server.override("POST", "api/courses/{id}/evaluate", true, down);
        click(R.id.evaluate);
        // The button is enabled again once the failed request has finished.
        waitFor(() -> view(R.id.evaluate).isEnabled());
        assertEquals("Internal Server Error", toast());
        // A failed rating keeps the user on the rating screen.
        assertTrue(top() instanceof RatingCourseFragment);

        main.onBackPressed();
        // Two backs lead from the rating screen through the hub to the home screen.
        main.onBackPressed();
        idle();
        server.override("GET", "api/courses/myrequests", true, down);
        server.override("GET", "api/courses/mytrainingrequestInvoices", true, down);
        server.override("POST", "api/courses", false, down);
        // Toasts are counted from here, so the ones raised earlier don't matter.
        int shown = ShadowToast.shownToastCount();
        click(R.id.courses);
        // Pages 1 and 2 each show the no-connection text in their card, while the toast carries
        // the server's text.
        for (int page = 1; page <= 2; page++) {
            Fragment list = tab(page);
            waitFor(() -> in(list, R.id.card_view_error).isShown());
            assertEquals(main.getString(R.string.check_internet), text(in(list, R.id.no_data)));
        }
        // One toast for each of the two pages.
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("Internal Server Error", toast());
        tap(in(tab(0), R.id.view_all_courses));
        waitFor(() -> top() instanceof CoursesSearchResultFragment && view(R.id.card_view_error).isShown());
        // The loading indicator is hidden on failure, and the failed search adds a third toast.
        assertFalse(view(R.id.loading).isShown());
        assertEquals(shown + 3, ShadowToast.shownToastCount());
    }

    @Test
    public void aLaterPageThatFailsIsAskedForAgainOnTheNextScroll() {
        JsonArray registrations = server.data("courses").getAsJsonArray("registrations");
        // 22 added to the three seeded registrations makes 25: a first page of 20, then 5.
        for (int i = 0; i < 22; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("RequestId", String.valueOf(6000 + i));
            r.addProperty("UserName", MEMBER);
            r.addProperty("CourseId", "101");
            r.addProperty("CreatedDate", "2026-01-01");
            r.addProperty("InvoiceId", String.valueOf(8000 + i));
            r.addProperty("InvoiceStatus", "Paid");
            r.addProperty("InvoiceExpireDate", "2026-01-08");
            registrations.add(r);
        }
        // A row the server can't read makes it answer 500 with its Message.
        JsonObject broken = new JsonObject();
        broken.addProperty("UserName", MEMBER);
        broken.add("RequestId", new JsonObject());
        broken.add("InvoiceId", new JsonObject());
        broken.add("Title", new JsonObject());
        loggedInAs(MEMBER);
        openHub();
        // Each list has to show its first 20 rows before the failing page is asked for.
        failOnceThenLoad(list(tab(1), 20), registrations, broken);
        failOnceThenLoad(list(tab(2), 20), registrations, broken);
        tap(in(tab(0), R.id.view_all_courses));
        assertEquals(20, results().size());
        // The results screen pages over the server's "courses" array, so the broken row goes into
        // that array.
        failOnceThenLoad(view(R.id.recycler_view), server.data("courses").getAsJsonArray("courses"), broken);
    }

    @Test
    public void answersThatArriveAfterLeavingAreDropped() {
        // Holds each search request on the server until the test releases a permit.
        Semaphore gate = new Semaphore(0);
        // Counts requests parked at the gate; waiting for 1 means a search is in flight.
        AtomicInteger waiting = new AtomicInteger();
        // Counts search requests, so the first round gets an empty answer and the second a 500
        // error.
        AtomicInteger calls = new AtomicInteger();
        // The search waits, and the server with it, until the user has left; the second one fails.
        server.override("POST", "api/courses", false, req -> {
            waiting.incrementAndGet();
            // The ten-second limit lets the handler go on even if no permit arrives; its result is
            // ignored.
            gate.tryAcquire(10, TimeUnit.SECONDS);
            waiting.decrementAndGet();
            if (calls.incrementAndGet() == 2) {
                return ApiServer.Reply.error(500, "An error has occurred.");
            }
            JsonObject none = new JsonObject();
            none.add("Courses", new JsonArray());
            return ApiServer.Reply.ok(none);
        });
        loggedInAs(MEMBER);
        openHub();
        for (int round = 0; round < 2; round++) {
            // Each round starts with the hub's registered courses fully loaded.
            list(tab(1), 3);
            tap(in(tab(0), R.id.view_all_courses));
            waitFor(() -> waiting.get() == 1);
            // Back to the hub, whose list asks again, then home, before either answer.
            main.onBackPressed();
            idle();
            main.onBackPressed();
            idle();
            // Only one search is parked, so a single permit lets it answer.
            gate.release();
            waitFor(() -> waiting.get() == 0);
            // A second of idling gives the late answer time to reach the app, which has already
            // left that screen.
            long until = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > until);
            click(R.id.courses);
        }
        // After both late answers, the hub still loads its three rows.
        list(tab(1), 3);
    }

    // --- helpers ---

    private void openHub() {
        // launch starts the app from its launcher and returns the MainActivity.
        launch();
        click(R.id.courses);
        assertTrue(top() instanceof CousesFragment);
    }

    /** Scrolls to the end while the server fails, then, once it answers again, scrolls back to the end. */
    private void failOnceThenLoad(RecyclerView list, JsonArray data, JsonObject broken) {
        // The progress view is looked up in the activity, not in the list.
        View progress = main.findViewById(R.id.load_more_progress);
        // Waits for the first row to be laid out before anything is scrolled.
        row(list, 0);
        // Added after the first page was read, so only the next page request hits the broken row.
        data.add(broken);
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The failed page adds nothing: still 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        data.remove(broken);
        // Scrolling up first makes the return to the end a new movement; the list is already at
        // its end.
        list.scrollBy(0, -1000);
        list.scrollBy(0, 100000);
        // 25 is the first page's 20 plus the 5 that follow.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    /** Selects the hub's tab as a user does and returns its page. */
    private Fragment tab(int position) {
        TabLayout tabs = view(R.id.tab_layout);
        // Selecting the tab switches the pager like a user tap; the idle lets the switch finish.
        tabs.getTabAt(position).select();
        idle();
        ViewPager pager = view(R.id.pager);
        // The page comes from the pager's adapter, and the helpers then search its view.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Taps the row of the screen's list whose text starts so. */
    private void tapRow(int textId, String prefix) {
        // A one-element array lets the lambda hand back the row it found.
        View[] found = new View[1];
        waitFor(() -> {
            // While screens are changing, the top fragment may have no view yet; polling goes on.
            RecyclerView list = top().getView() == null ? null : view(R.id.recycler_view);
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View item = row(list, i);
                if (text(item.findViewById(textId)).startsWith(prefix)) {
                    found[0] = item;
                    return true;
                }
            }
            return false;
        });
        // waitFor fails the test on timeout, so a row has been found by this point.
        tap(found[0]);
    }

    private <T extends View> T in(Fragment fragment, int id) {
        // Searches the given page's view, unlike view, which always searches the top screen.
        return fragment.getView().findViewById(id);
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private static String text(View view) {
        // The view has to be a TextView.
        return ((TextView) view).getText().toString();
    }

    private void logIn(String user, String password) {
        ((EditText) view(R.id.username)).setText(user);
        ((EditText) view(R.id.password)).setText(password);
        click(R.id.login);
    }

    /** The list of this page once it holds the given number of rows. */
    private RecyclerView list(Fragment page, int count) {
        // Waits for exactly this count; any other number keeps polling until the ten-second limit.
        RecyclerView list = in(page, R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The titles on the results screen, once loaded. */
    private List<String> results() {
        // Waiting for the loading indicator to hide stops a partly filled list from being read.
        waitFor(() -> top() instanceof CoursesSearchResultFragment && !view(R.id.loading).isShown());
        RecyclerView list = view(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i).findViewById(R.id.course_name)));
        }
        return titles;
    }

    private View row(RecyclerView list, int position) {
        // Idling first applies pending adapter changes before the layout.
        idle();
        list.scrollToPosition(position);
        // A measure and layout at 480 by 800 binds the holder at the scrolled-to position, so the
        // lookup below can find it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of the list dialog with this tag, once it has some. */
    private List<String> rows(String tag) {
        List<String> texts = new ArrayList<>();
        // Cleared on each poll, so retries don't add duplicates.
        waitFor(() -> {
            // The list dialogs live in the framework fragment manager, not the support one.
            android.app.Fragment dialog = main.getFragmentManager().findFragmentByTag(tag);
            texts.clear();
            if (dialog != null && dialog.getView() != null) {
                RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    texts.add(text(row(list, i).findViewById(R.id.office_category_item)));
                }
            }
            return !texts.isEmpty();
        });
        return texts;
    }

    private void pick(String tag, String item) {
        // The item's index is found from its text in the dialog's rows.
        int index = rows(tag).indexOf(item);
        RecyclerView list = main.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
        tap(row(list, index).findViewById(R.id.office_category_item));
    }

    private void pick(Fragment form, int field, String tag, String item) {
        tap(in(form, field));
        pick(tag, item);
    }

    /** Opens the date field's picker, turns its wheels to the date (month 1-12) and presses OK. */
    private void chooseDate(Fragment form, int field, int day, int month, int year) {
        tap(in(form, field));
        // The date picker is found by its tag in the form's fragment manager.
        DialogFragment picker = (DialogFragment) form.getFragmentManager().findFragmentByTag("GregorianDatePickerDialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered from the dialog's whole view tree.
        collect(dialog.getWindow().getDecorView(), wheels);
        // By their order in the tree, the wheels are day, month and year.
        wheels.get(2).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(0).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // The search goes depth first, so pickers come out in layout order; a picker's own
        // children are not searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns null when no registration has this RequestId.
     */
    private JsonObject registration(String requestId) {
        for (JsonElement e : server.data("courses").getAsJsonArray("registrations")) {
            if (e.getAsJsonObject().get("RequestId").getAsString().equals(requestId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts every matching registration, so a duplicate registration shows up as 2.
     */
    private int registrations(String user, String courseId) {
        int count = 0;
        for (JsonElement e : server.data("courses").getAsJsonArray("registrations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("UserName").getAsString().equals(user) && r.get("CourseId").getAsString().equals(courseId)) {
                count++;
            }
        }
        return count;
    }
}
