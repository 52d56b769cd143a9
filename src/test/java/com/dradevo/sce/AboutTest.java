/*
 * Drives the about screens, the committee tabs and the inquiries hub through the running app
 * against the stub ApiServer. Each test shapes the server's data with server.data, or replaces a
 * route with server.override, before it taps through the UI, then checks rows, the error card and
 * toasts. Connectivity is faked through Robolectric's ShadowConnectivityManager. The network info
 * captured before each test is what networkBack restores, and networkBack also posts
 * EventBusChangeNetwork so that open screens react. Helpers lay lists out at fixed sizes so that
 * their rows exist as children before they are read.
 */
package com.dradevo.sce;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dradevo.sce.AboutOrganization.AboutOrganizationFragment;
import com.dradevo.sce.Arbitration.ArbitrationFragment;
import com.dradevo.sce.DetailsAboutOrganization.AboutOrgDetailsFragment;
import com.dradevo.sce.InquiresList.InquiresFragment;
import com.dradevo.sce.ListOfCouncilMembers.ListOfCouncilMembersFragment;
import com.dradevo.sce.NewsDetails.NewsDetailsFragment;
import com.dradevo.sce.SearchForEngineer.SearchForEngineerFragment;
import com.dradevo.sce.SearchOffice.SearchOfficeFragment;
import com.dradevo.sce.SocialAcounts.SocialMediaActivity;
import com.dradevo.sce.ValidateOfficeLincense.ValidateLincenseFragment;
import com.dradevo.sce.committee.CommitteFragment;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About the council (the hub's seven cards, news, departments, statistics, benefits, social accounts, branches),
 * the committees reached from the e-services list, and the inquiries hub.
 */
public class AboutTest extends AppTest {
    /**
     * The member that loggedInAs signs in before the committee screens, which are reached from the
     * e-services list.
     */
    private static final String MEMBER = "1012345678";
    /** The about hub's seven cards. */
    private static final int[] CARDS = {R.id.about_organization_card, R.id.show_news_list, R.id.administration_card,
            R.id.council_statistics, R.id.membership_benefits, R.id.social_accounts, R.id.council_branches};
    /**
     * The real active network info, saved before each test; offline() sets null and networkBack()
     * puts this value back, so it must be captured before anything goes offline.
     */
    private NetworkInfo online;

    @Before
    public void keepNetwork() {
        online = manager().getActiveNetworkInfo();
    }

    @Test
    public void aboutHubShowsSevenCardsAndVisionAndMission() {
        openAbout();
        for (int card : CARDS) {
            assertTrue(view(card).isShown());
        }
        click(R.id.about_organization_card);
        assertTrue(top() instanceof AboutOrgDetailsFragment);
        // The vision text comes from the server after the screen opens, so the title is read only
        // once the loading view has gone.
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        assertEquals("Vision and mission", text(top().getView(), R.id.title));
        assertTrue(text(top().getView(), R.id.about_organization_details).contains("a leading engineering profession"));
        assertEquals(View.GONE, view(R.id.card_view_error).getVisibility());
    }

    @Test
    public void newsPagesOnScrollAndOpensDetails() {
        // The third item's text holds a picture that the server serves (a member's 48×48 photo).
        server.data("about").getAsJsonArray("News").get(2).getAsJsonObject().addProperty("Content",
                "<p>Item 3 of the council's news: events</p><img src=\"" + server.url() + "api/engineer/photo/1012345678/1\">");
        openAbout();
        RecyclerView list = open(R.id.show_news_list);
        // The first page holds rows 1 to 20; scrolling to the end asks for the next page, after
        // which rows 1 to 25 are listed in order with nothing repeated.
        assertEquals(titles(1, 20), rows(list));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(titles(1, 25), rows(list));

        // Child 2 is the third row, so the details must show "Council news 3", the item whose
        // content was given the picture above.
        list.getChildAt(2).performClick();
        idle();
        assertTrue(top() instanceof NewsDetailsFragment);
        View details = top().getView();
        assertEquals("Council news 3", text(details, R.id.title));
        assertEquals("2024-12-10", text(details, R.id.date));
        assertTrue(text(details, R.id.news_details).contains("Item 3 of the council's news: events"));
        TextView text = details.findViewById(R.id.news_details);
        // Takes the first ImageSpan in the rendered HTML. Its drawable's bounds are polled because
        // the 48 by 48 photo is fetched after the text is shown.
        ImageSpan picture = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0];
        waitFor(() -> picture.getDrawable().getBounds().width() == 48 && picture.getDrawable().getBounds().height() == 48);
        waitFor(() -> images.contains("https://www.example.org/news/3.jpg"));
        main.onBackPressed();
        // Coming back restores the list with all 25 rows, so the loaded pages survive the trip to
        // the details.
        assertEquals(titles(1, 25), rows(view(R.id.recycler_view)));
    }

    @Test
    public void newsPageThatFailsShowsTheServersMessageAndScrollingAsksAgain() {
        openAbout();
        RecyclerView list = open(R.id.show_news_list);
        JsonObject about = server.data("about");
        JsonArray news = about.getAsJsonArray("News");
        // The server fails on the next page and answers 500 with its Message.
        about.addProperty("News", "broken");
        scrollToEnd(list);
        waitFor(() -> toast() != null && toast().startsWith("An error has occurred"));
        // The failed page adds nothing, and the first 20 rows stay as they were.
        assertEquals(titles(1, 20), rows(list));
        // The original array is put back. The next scroll must ask for the same page again and
        // succeed, so the failed page was not counted as loaded.
        about.add("News", news);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(titles(1, 25), rows(list));
    }

    @Test
    public void newsIsCachedShownOfflineAndReloadedOnceWhenTheNetworkComesBack() {
        openAbout();
        RecyclerView list = open(R.id.show_news_list);
        // The network comes back: the screen asks for the page it lacks and lists each row once.
        networkBack();
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(titles(1, 25), rows(list));
        // A second return of the network must not reload the list into duplicates; it still holds
        // exactly 25 rows.
        networkBack();
        assertEquals(titles(1, 25), rows(list));
        main.onBackPressed();

        // Reopened offline, the screen shows the cached first page of 20 rows and no error card.
        offline();
        RecyclerView cached = open(R.id.show_news_list);
        assertEquals(titles(1, 20), rows(cached));
        assertEquals(View.GONE, view(R.id.card_view_error).getVisibility());
        networkBack();
        // Right after the network returns, the cached screen still lists only its 20 rows.
        assertEquals(titles(1, 20), rows(cached));
    }

    @Test
    public void departmentsListAndOpenTheirLink() {
        openAbout();
        RecyclerView list = open(R.id.administration_card);
        assertEquals(Arrays.asList("Membership department", "Training department", "Engineering offices department"), rows(list));
        // Child 1 is the training row, and tapping it opens that department's link in the web page
        // screen.
        assertEquals("Plans and runs the council's courses.", text(list.getChildAt(1), R.id.description));
        list.getChildAt(1).performClick();
        assertEquals("https://www.example.org/departments/training", openedLink());
    }

    @Test
    public void statisticsList() {
        openAbout();
        RecyclerView list = open(R.id.council_statistics);
        assertEquals(Arrays.asList("Registered engineers", "Engineering offices", "Courses this year", "Branches"), rows(list));
        // A statistic's value is shown as text in the description field.
        assertEquals("48210", text(list.getChildAt(0), R.id.description));
    }

    @Test
    public void benefitsListAndOpenTheirLink() {
        openAbout();
        RecyclerView list = open(R.id.membership_benefits);
        assertEquals(Arrays.asList("Professional accreditation", "Training discounts", "Health insurance offers"), rows(list));
        list.getChildAt(2).performClick();
        assertEquals("https://www.example.org/benefits/insurance", openedLink());
    }

    @Test
    public void socialAccountsListAndOpenTheirLink() {
        openAbout();
        RecyclerView list = open(R.id.social_accounts);
        assertEquals(Arrays.asList("Twitter", "YouTube", "LinkedIn"), rows(list));
        list.getChildAt(0).performClick();
        assertEquals("https://twitter.com/example_council", openedLink());
    }

    @Test
    public void branchesOpenOneAtATimeAndTheMapGivesDirections() {
        openAbout();
        click(R.id.council_branches);
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        ExpandableListView branches = view(R.id.expandableListView);
        // Three branches, with the first one expanded when the screen opens.
        assertEquals(3, branches.getExpandableListAdapter().getGroupCount());
        assertTrue(branches.isGroupExpanded(0));
        // The list must be laid out before its children exist; child 0 is the first group's
        // header.
        layout(branches);
        assertEquals("Head office - Riyadh", text(branches.getChildAt(0), R.id.title));
        assertEquals("011 400 0000", text(branches, R.id.phone));

        // Flat position 0 is group 0's header and position 1 its one child, so position 2 is group
        // 1's header. Tapping it expands group 1 and collapses group 0, as the next asserts show.
        branches.performItemClick(branches.getChildAt(2), 2, branches.getItemIdAtPosition(2));
        idle();
        assertTrue(branches.isGroupExpanded(1));
        assertFalse(branches.isGroupExpanded(0));
        layout(branches);
        assertEquals("012 600 0000", text(branches, R.id.phone));
        assertEquals("jeddah@example.org", text(branches, R.id.mail));
        // The map view of the expanded Jeddah branch starts an ACTION_VIEW intent with driving
        // directions to that branch.
        branches.findViewById(R.id.map_view).performClick();
        Intent directions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("https://maps.google.com/?daddr=21.4858,39.1925&directionsmode=driving", directions.getDataString());
    }

    @Test
    public void committeeTabsListCouncilsAndChaptersAndOpenACommitteesMembers() {
        ViewPager pager = openCommittee();
        RecyclerView councils = tabList(pager, 0);
        RecyclerView chapters = tabList(pager, 1);
        // Each tab loads its own list, so both counts are awaited together before either list is
        // read.
        waitFor(() -> councils.getAdapter().getItemCount() == 2 && chapters.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Civil engineering council", "Electrical engineering council"), rows(councils));
        assertEquals("2", text(councils.getChildAt(1), R.id.members_value));
        TabLayout tabs = view(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("Software engineering chapter", "Dammam regional chapter"), rows(chapters));
        assertEquals("Specialist", text(chapters.getChildAt(0), R.id.kind_value));

        // Tapping the members value of council row 1, which shows "2", opens that committee's
        // member list.
        councils.getChildAt(1).findViewById(R.id.members_value).performClick();
        idle();
        assertTrue(top() instanceof ListOfCouncilMembersFragment);
        RecyclerView members = view(R.id.recycler_view);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Faisal Al-Ghamdi", "Huda Al-Zahrani"), rows(members));
        assertEquals("Chairman", text(members.getChildAt(0), R.id.description));
    }

    @Test
    public void inquiriesRowsOpenTheirScreens() {
        launch();
        click(R.id.queries);
        assertTrue(top() instanceof InquiresFragment);
        // rows and screens are parallel arrays: tapping rows[i] must open screens[i], and back
        // must return to the inquiries hub each time.
        int[] rows = {R.id.validate_office, R.id.search_office, R.id.search_for_engineer, R.id.arbitrators_list};
        Class<?>[] screens = {ValidateLincenseFragment.class, SearchOfficeFragment.class, SearchForEngineerFragment.class,
                ArbitrationFragment.class};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertTrue(screens[i].isInstance(top()));
            main.onBackPressed();
            assertTrue(top() instanceof InquiresFragment);
        }
    }

    @Test
    public void offlineEveryAboutScreenAsksToCheckTheConnection() {
        offline();
        openAbout();
        for (int card : CARDS) {
            click(card);
            // Offline, every card still leaves the hub and opens its own screen, which shows the
            // check_internet card instead of data.
            assertFalse(top() instanceof AboutOrganizationFragment);
            assertErrorCard(R.string.check_internet);
            main.onBackPressed();
        }
    }

    @Test
    public void emptyAnswersShowTheNoDataCard() {
        JsonObject about = server.data("about");
        // Empty vision text and empty lists for the other six cards. Social accounts show
        // no_requests and every other card shows about_council_error.
        about.getAsJsonObject("VisionAndMission").addProperty("Content", "");
        for (String list : new String[]{"News", "Departments", "Statistics", "Benefits", "SocialMedia", "Branches"}) {
            about.add(list, new JsonArray());
        }
        openAbout();
        for (int card : CARDS) {
            click(card);
            waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
            assertErrorCard(card == R.id.social_accounts ? R.string.no_requests : R.string.about_council_error);
            main.onBackPressed();
        }
    }

    @Test
    public void screensOpenedOfflineLoadOnceWhenTheNetworkComesBack() {
        offline();
        openAbout();
        int[] cards = {R.id.administration_card, R.id.council_statistics, R.id.membership_benefits};
        // Expected row counts, parallel to cards: 3 departments, 4 statistics and 3 benefits, the
        // same data the online tests list.
        int[] counts = {3, 4, 3};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            assertErrorCard(R.string.check_internet);
            RecyclerView list = view(R.id.recycler_view);
            networkBack();
            int count = counts[i];
            waitFor(() -> list.getAdapter().getItemCount() == count);
            assertEquals(View.GONE, view(R.id.card_view_error).getVisibility());
            assertEquals(count, rows(list).size());
            // A further return of the network reloads the list, and the rows must match the first
            // load exactly, with no duplicates.
            assertEquals(rows(list), reloaded(list));
            main.onBackPressed();
            // Offline again, so the next card in the loop also opens without a network.
            offline();
        }
        // The vision screen has no RecyclerView, so it is checked on its own by waiting for its
        // title after the network returns.
        click(R.id.about_organization_card);
        assertErrorCard(R.string.check_internet);
        networkBack();
        waitFor(() -> "Vision and mission".equals(text(top().getView(), R.id.title)));
        assertEquals(View.GONE, view(R.id.card_view_error).getVisibility());
    }

    @Test
    public void committeeErrorsShowTheirMessages() {
        // An empty councils list gives the councils tab the about_council_error card while
        // chapters still load their 2 rows.
        server.data("about").add("Councils", new JsonArray());
        ViewPager pager = openCommittee();
        RecyclerView chapters = tabList(pager, 1);
        waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        View councils = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> councils.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertErrorCard(councils, R.string.about_council_error);

        offline();
        // rows() lays the list out so that child 0 exists to be tapped.
        rows(chapters);
        chapters.getChildAt(0).findViewById(R.id.members_value).performClick();
        idle();
        assertTrue(top() instanceof ListOfCouncilMembersFragment);
        assertErrorCard(R.string.check_internet);
        main.onBackPressed();

        // The session has ended on the server: the lists show the server's message.
        connectivity().setActiveNetworkInfo(online);
        server.revokeToken(cache().getToken().getAccessToken());
        ViewPager again = committeePager();
        RecyclerView list = tabList(again, 1);
        View councilsTab = ((FragmentPagerAdapter) again.getAdapter()).getItem(0).getView();
        View chaptersTab = ((FragmentPagerAdapter) again.getAdapter()).getItem(1).getView();
        // Each tab asks on its own and either answer may come first: wait for both.
        waitFor(() -> councilsTab.findViewById(R.id.loading).getVisibility() == View.GONE
                && chaptersTab.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("Authorization has been denied for this request.", toast());
        // The chapters tab ends empty with the check_internet card, and the server's refusal text
        // is shown as the toast.
        assertEquals(0, list.getAdapter().getItemCount());
        assertErrorCard(chaptersTab, R.string.check_internet);
    }

    @Test
    public void plainTextServerErrorsAreReportedOnEveryAboutScreen() {
        for (String route : new String[]{"VisionAndMission", "News", "Departments", "Statistics", "Benefits", "SocialMedia", "Branches"}) {
            // Each of the seven about routes answers a plain-text 500 rather than JSON.
            server.override("GET", "api/About/" + route, false, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        }
        openAbout();
        for (int card : CARDS) {
            // The toast is cleared before each card so that the assertion reads this card's own
            // toast.
            ShadowToast.reset();
            click(card);
            waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
            // A plain-text error body gives the check_internet card, with the body itself shown as
            // the toast.
            assertErrorCard(R.string.check_internet);
            assertEquals("Internal Server Error", toast());
            main.onBackPressed();
        }
    }

    @Test
    public void plainTextServerErrorsAreReportedOnTheCommitteeScreens() {
        // Only the committee-info route fails. The lists still load, and the members screen gets
        // the 500.
        server.override("GET", "api/Committee/CommitteeInfo", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        ViewPager pager = openCommittee();
        RecyclerView councils = tabList(pager, 0);
        waitFor(() -> councils.getAdapter().getItemCount() == 2);
        rows(councils);
        councils.getChildAt(0).findViewById(R.id.members_value).performClick();
        idle();
        assertTrue(top() instanceof ListOfCouncilMembersFragment);
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        assertErrorCard(R.string.check_internet);
        assertEquals("Internal Server Error", toast());

        // Both list routes fail before going back, so returning to the committee screen asks for
        // the lists again and both tabs show check_internet.
        for (String list : new String[]{"CouncilsList", "ChaptersList"}) {
            server.override("GET", "api/Committee/" + list, true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        }
        main.onBackPressed();
        assertBothTabsShow(committeePager(), R.string.check_internet);
    }

    @Test
    public void answersArrivingAfterLeavingAnAboutScreenAreDropped() {
        openAbout();
        // Answers that arrive after the user has gone back must not change the screen, whether the
        // answer is an empty page, a full page or an empty list.
        JsonObject emptyPage = new JsonObject();
        emptyPage.add("News", new JsonArray());
        leaveBeforeTheAnswer(R.id.show_news_list, "api/About/News", ApiServer.Reply.ok(emptyPage));
        JsonObject page = new JsonObject();
        page.add("News", server.data("about").getAsJsonArray("News"));
        leaveBeforeTheAnswer(R.id.show_news_list, "api/About/News", ApiServer.Reply.ok(page));
        leaveBeforeTheAnswer(R.id.council_statistics, "api/About/Statistics", ApiServer.Reply.ok(new JsonArray()));
        leaveBeforeTheAnswer(R.id.membership_benefits, "api/About/Benefits", ApiServer.Reply.ok(new JsonArray()));
    }

    @Test
    public void nullAnswersShowTheNoDataCard() {
        server.override("GET", "api/About/Branches", false, req -> ApiServer.Reply.ok(JsonNull.INSTANCE));
        openAbout();
        click(R.id.council_branches);
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        assertErrorCard(R.string.about_council_error);

        // The councils answer null; the chapters answer an empty list first, then null.
        server.override("GET", "api/Committee/CouncilsList", true, req -> ApiServer.Reply.ok(JsonNull.INSTANCE));
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] chapterCalls = {0};
        server.override("GET", "api/Committee/ChaptersList", true,
                req -> ApiServer.Reply.ok(chapterCalls[0]++ == 0 ? new JsonArray() : JsonNull.INSTANCE));
        assertBothTabsShow(openCommittee(), R.string.about_council_error);
        main.onBackPressed();
        assertBothTabsShow(tapCommittee(), R.string.about_council_error);
        // One request per opening of the committee screen: the first answer is an empty list and
        // the second is null.
        assertEquals(2, chapterCalls[0]);
    }

    // ---- helpers ----

    private void openAbout() {
        // Launches the app only if no earlier step in this test has already done so.
        if (main == null) {
            launch();
        }
        click(R.id.aboutOrganization);
        assertTrue(top() instanceof AboutOrganizationFragment);
    }

    /** Taps an about card and returns the list of the screen it opens, once it has loaded. */
    private RecyclerView open(int card) {
        click(card);
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        return view(R.id.recycler_view);
    }

    /** Logs in, opens the e-services list and taps the committee row. */
    private ViewPager openCommittee() {
        loggedInAs(MEMBER);
        launch();
        click(R.id.electronicServices);
        return tapCommittee();
    }

    /** On the e-services list, taps the row whose code is "committee". */
    private ViewPager tapCommittee() {
        // Finds the index of the "committee" section in the membership data; the e-services list
        // is assumed to show the sections in that order. If there is no such section,
        // JsonArray.get throws once row runs past the end.
        RecyclerView services = view(R.id.recycler_view);
        waitFor(() -> services.getAdapter().getItemCount() > 0);
        JsonArray sections = server.data("membership").getAsJsonArray("sections");
        int row = 0;
        while (!sections.get(row).getAsJsonObject().get("code").getAsString().equals("committee")) {
            row++;
        }
        // Lays the list out so that the child at that index exists.
        rows(services);
        services.getChildAt(row).performClick();
        return committeePager();
    }

    /** Waits until both committee tabs have their answers, then checks that each shows the card with this message. */
    private void assertBothTabsShow(ViewPager pager, int message) {
        View councils = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View chapters = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor(() -> councils.findViewById(R.id.loading).getVisibility() == View.GONE
                && chapters.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertErrorCard(councils, message);
        assertErrorCard(chapters, message);
    }

    /** Taps an about card and leaves its screen before the server gives this answer, then lets the answer arrive. */
    private void leaveBeforeTheAnswer(int card, String route, ApiServer.Reply answer) {
        // The server thread blocks on this latch for up to 10 seconds, so the back press surely
        // comes before the answer.
        CountDownLatch left = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        server.override("GET", route, false, req -> {
            left.await(10, TimeUnit.SECONDS);
            answered.set(true);
            return answer;
        });
        click(card);
        main.onBackPressed();
        assertTrue(top() instanceof AboutOrganizationFragment);
        left.countDown();
        int[] idles = {0};
        // Because of the && short-circuit, idles counts only after the answer has been given. Over
        // 30 further polls give it time to reach the UI before the hub is checked once more.
        waitFor(() -> answered.get() && ++idles[0] > 30);
        assertTrue(top() instanceof AboutOrganizationFragment);
    }

    private ViewPager committeePager() {
        // Idles, lays the pager out so that its tab fragments get views, then idles again so that
        // their requests start.
        idle();
        assertTrue(top() instanceof CommitteFragment);
        ViewPager pager = view(R.id.pager);
        layout(pager);
        idle();
        return pager;
    }

    private RecyclerView tabList(ViewPager pager, int tab) {
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The title of each row of the list, laid out tall enough to hold them all. */
    private List<String> rows(RecyclerView list) {
        // Scrolls to the top and lays the list out 20000 px tall, so every row is bound as a child
        // in order. Rows that fall beyond that height would not be read.
        list.scrollToPosition(0);
        list.measure(exactly(1080), exactly(20000));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.title));
        }
        return titles;
    }

    private static void scrollToEnd(RecyclerView list) {
        // An 800 px viewport scrolled by 100000 px reaches the last row, which is what makes the
        // list ask for its next page.
        list.measure(exactly(1080), exactly(800));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
    }

    /**
     * Both ends are inclusive, so titles(1, 20) gives 20 names, "Council news 1" to "Council news
     * 20".
     */
    private static List<String> titles(int from, int to) {
        List<String> titles = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            titles.add("Council news " + i);
        }
        return titles;
    }

    /** Starts the link screen that a tap asked for and returns the page its WebView loads. */
    private String openedLink() {
        idle();
        // The activity intent the tap asked for is started as SocialMediaActivity, and the URL its
        // WebView loaded last is read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SocialMediaActivity page = start(SocialMediaActivity.class, intent);
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private void assertErrorCard(int message) {
        assertErrorCard(top().getView(), message);
    }

    private void assertErrorCard(View screen, int message) {
        // An error card counts only when it is visible, holds exactly this message and the loading
        // view has gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_view_error).getVisibility());
        assertEquals(main.getString(message), text(screen, R.id.no_data));
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static ShadowConnectivityManager connectivity() {
        return shadowOf(manager());
    }

    private void offline() {
        // A null active network info is how the app sees no connection.
        connectivity().setActiveNetworkInfo(null);
    }

    /** The network comes back, as SceApplication announces it. */
    private void networkBack() {
        connectivity().setActiveNetworkInfo(online);
        // Posting the event lets open screens react just as they would to a real change.
        EventBus.getDefault().post(new EventBusChangeNetwork());
        idle();
    }

    /** The network comes back and the list's screen loads it again; returns its rows then. */
    private List<String> reloaded(RecyclerView list) {
        // Counts onChanged calls so the wait ends only after the screen has reloaded, not merely
        // after the network returns.
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        networkBack();
        waitFor(() -> changes[0] > 0);
        return rows(list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        view.measure(exactly(1080), exactly(20000));
        view.layout(0, 0, 1080, 20000);
    }

    /**
     * EXACTLY forces the view to the given size, so rows are laid out the same way in every test.
     */
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
