/*
 * Robolectric tests that drive the app's engineering-offices hub, the office and engineer
 * inquiries and the support tickets through its screens against a stub API server, then check both
 * what the screens show and the records the server stored. Each test opens a service with
 * openService or openInquiry, then moves through tabs and list dialogs with helpers that find list
 * rows by their shown text. Attachments are files written into the cache directory and handed back
 * as a picker result. Some tests replace server routes with handlers that fail or hold their
 * answer on a latch, to check error reporting and that answers arriving after the user left a
 * screen are dropped. Most UI steps idle the main looper before the next assertion so posted work
 * has run.
 */
package com.dradevo.sce;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradevo.sce.CancelOffice.CancelOfficeFragment;
import com.dradevo.sce.CustomViews.AttachmentDialog;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.OfficesBranches.OfficesBranchesFragment;
import com.dradevo.sce.RenewOffice.RenewOfficeFragment;
import com.dradevo.sce.TicketingSystem.SubmitTicket.SubmitTicketFragment;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.TicketingSystem.TicktesList.TicketsListFragment;
import com.dradevo.sce.ValidateOfficeLincense.presenter.IValidateOfficeView;
import com.dradevo.sce.ValidateOfficeLincense.presenter.ValidateOfficePresenter;
import com.dradevo.sce.engineeringOffices.EngineeringOfficesFragment;
import com.dradevo.sce.engineeringOffices.OfficesBills.OfficesBillsFragment;
import com.dradevo.sce.engineeringOffices.OfficesRequests.OfficesRequestsFragment;
import com.dradevo.sce.engineeringOffices.services.OfficesServicesFragment;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Engineering offices, office and engineer search and support tickets, run as a member does.
 */
public class OfficesTest extends AppTest {
    /**
     * Member identity used for every login and as a well-formed identity number in the offline
     * engineer search.
     */
    private static final String MEMBER = "1012345678";
    /**
     * Small PDF bytes (header and end marker) written for each attachment whose name does not end
     * in .png.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    /**
     * Bytes written for .png attachments; the forms record such files with the extension JPEG, as
     * the renew and cancel tests assert.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Runs before each test, so the attachment chooser can hand a picked file back without
     * stopping at a storage permission request.
     */
    @Before
    public void allowPicking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The hub has three tabs: services lists 5 offices, or 1 company once the kind dropdown is
     * switched; requests lists 2 and bills lists 1. The test also opens a company's branches and
     * goes back, checking the companies choice is kept.
     */
    @Test
    public void officesHubListsOfficesCompaniesRequestsAndBills() {
        Fragment hub = openService("Engineering offices");
        assertTrue(hub instanceof EngineeringOfficesFragment);
        Fragment services = tab(hub, 0, OfficesServicesFragment.class);
        RecyclerView offices = list(services);
        waitFor(() -> offices.getAdapter().getItemCount() == 5);
        assertNotNull(row(offices, "Alharbi Safety Consultants"));
        // The dropdown opens a list dialog tagged "dialog"; idle lets it attach before pick looks
        // it up.
        services.getView().findViewById(R.id.kind_dropdown).performClick();
        idle();
        pick("dialog", "Companies");
        waitFor(() -> offices.getAdapter().getItemCount() == 1);
        assertNotNull(row(offices, "Alharbi Engineering Company"));
        assertEquals("Companies", text(services.getView(), R.id.kind_dropdown));
        tapIn(offices, "Alharbi Engineering Company", R.id.branches);
        assertTrue(top() instanceof OfficesBranchesFragment);
        RecyclerView branches = list(top());
        waitFor(() -> row(branches, "Alharbi Engineering Company - Al Khobar") != null);
        // Branch rows of a company hide their renew action.
        assertEquals(View.GONE, row(branches, "Alharbi Engineering Company - Al Khobar").findViewById(R.id.renew_branch).getVisibility());
        // Back from the branches screen; the services tab is looked up again and must still hold
        // only the single company, so the kind choice survived the round trip.
        main.onBackPressed();
        RecyclerView companies = list(tab(hub, 0, OfficesServicesFragment.class));
        waitFor(() -> row(companies, "Alharbi Engineering Company") != null);
        assertEquals(1, companies.getAdapter().getItemCount());

        RecyclerView requests = list(tab(hub, 1, OfficesRequestsFragment.class));
        waitFor(() -> requests.getAdapter().getItemCount() == 2);
        assertNotNull(row(requests, "R-3002"));
        RecyclerView bills = list(tab(hub, 2, OfficesBillsFragment.class));
        waitFor(() -> bills.getAdapter().getItemCount() == 1);
        // The amount is read from the bill row found by its invoice number.
        assertEquals("1500", text(row(bills, "I-4001"), R.id.amount_of_receipt_value));
    }

    /**
     * Renewal runs over two steps. The first step takes the place, recipient, duration and four
     * attachments. The second step asks for a membership number and more attachments, and is
     * refused until every visible row has a file. Once sent, the request is stored with all ten
     * attachments and its number shows in the requests tab.
     */
    @Test
    public void renewingABranchSendsTheRequestThenEachAttachment() throws IOException {
        Fragment hub = openService("Engineering offices");
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Materials Testing Laboratory", R.id.show_branches);
        assertTrue(top() instanceof OfficesBranchesFragment);
        tapIn(list(top()), "Alharbi Materials Testing Laboratory - Makkah", R.id.renew_branch);
        // By the time the eligibility check has shown the form, its loading indicator must be
        // hidden.
        View form = eligibleForm(RenewOfficeFragment.class);
        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
        choosePlace("Riyadh head office");
        fillRenewForm(form, "0512345678", "ali@example.com");
        click(R.id.submit_next_renew);

        // The second step appears in the same screen once the first step passes its checks.
        View more = form.findViewById(R.id.second_view);
        assertEquals(View.VISIBLE, more.getVisibility());
        // For this office the tenth attachment row is shown and the eleventh is hidden, so the
        // tenth is required.
        assertEquals(View.VISIBLE, more.findViewById(R.id.tenth_attached_container).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.eleventh_attached_container).getVisibility());
        type(more, R.id.recipient_name, "100245");
        // Five rows on the second step plus four from fillRenewForm make nine files, so the first
        // submit below lacks the tenth and shows the mandatory-field toast.
        int[] rows = {R.id.fifth_attached_container_second_screen, R.id.sixth_attached_container,
                R.id.seventh_attached_container, R.id.eight_attached_container, R.id.ninth_attached_container};
        for (int row : rows) {
            // The resource id goes into the name, so each row gets its own file in the cache
            // instead of overwriting one.
            attach(more, row, "certificate" + row + ".pdf");
        }
        click(R.id.submit_period);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        attach(more, R.id.tenth_attached_container, "chemistry.png");
        click(R.id.submit_period);
        waitFor(() -> top() instanceof OfficesBranchesFragment);
        assertTrue(toast(), toast().endsWith("has been received with its attachments."));

        // The newest request stored by the server; its office_id ties it to the branch that was
        // renewed.
        JsonObject request = last("requests");
        assertEquals("O-1007", request.get("office_id").getAsString());
        assertEquals("100245", request.getAsJsonObject("body").get("civil_membership_number").getAsString());
        JsonArray attachments = request.getAsJsonArray("attachments");
        // 4 first-step files + 5 second-step files + the tenth = 10.
        assertEquals(10, attachments.size());
        // Both .png files, the one from the first step and the tenth, are sent with the extension
        // JPEG.
        assertTrue(attachments.toString().contains("{\"file_name\":\"zakat.png\",\"file_extension\":\"JPEG\"}"));
        assertTrue(attachments.toString().contains("{\"file_name\":\"chemistry.png\",\"file_extension\":\"JPEG\"}"));
        // Back from the branches screen to the hub, where the requests tab must list the new
        // request number.
        main.onBackPressed();
        RecyclerView requests = list(tab(top(), 1, OfficesRequestsFragment.class));
        waitFor(() -> row(requests, request.get("request_number").getAsString()) != null);
    }

    /**
     * Renewal refusals, in order: a suspended office shows the server's message in the error card
     * and hides the form. For an eligible branch, each form check is then met in turn before the
     * request is sent. A second renewal of the same branch is refused while the first is under
     * review.
     */
    @Test
    public void renewIsRefusedOrStoppedByItsChecks() throws IOException {
        Fragment hub = openService("Engineering offices");
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Engineering Consultancy", R.id.show_branches);
        tapIn(list(top()), "Alharbi Engineering Consultancy - Makkah", R.id.renew_branch);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals("The office is suspended and can't be renewed.", text(top().getView(), R.id.no_data));
        assertEquals(View.GONE, view(R.id.container).getVisibility());
        main.onBackPressed();

        tapIn(list(top()), "Alharbi Engineering Consultancy - Dammam", R.id.renew_branch);
        View form = eligibleForm(RenewOfficeFragment.class);
        click(R.id.submit_next_renew);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        // The attachment is refused by its type, then a 1000001-byte PDF by its size; both toasts
        // come from the local checks.
        attach(form, R.id.first_attached_container, "notes.txt");
        assertEquals(getString(R.string.not_supported), toast());
        attach(form, R.id.first_attached_container, "large.pdf", new byte[1000001]);
        assertEquals(getString(R.string.file_size), toast());
        // The email has no domain suffix, so the email check fails; the phone check is tried
        // afterwards with a five-digit number.
        fillRenewForm(form, "0512345678", "ali@example");
        assertEquals(getString(R.string.submit), text(form, R.id.submit));
        click(R.id.submit_next_renew);
        assertEquals(getString(R.string.invalid_email_format), toast());
        type(form, R.id.email, "ali@example.com");
        type(form, R.id.phone_num, "12345");
        click(R.id.submit_next_renew);
        assertEquals(getString(R.string.phone_num_error), toast());
        type(form, R.id.phone_num, "0512345678");
        click(R.id.submit_next_renew);
        // The missing place is reported only after a wait, and no dialog tagged "loading" is left
        // behind once it is.
        waitFor(() -> "Please choose the place of receipt.".equals(toast()));
        assertNull(top().getFragmentManager().findFragmentByTag("loading"));
        choosePlace("Riyadh head office");
        click(R.id.submit_next_renew);
        waitFor(() -> top() instanceof OfficesBranchesFragment);
        JsonObject request = last("requests");
        assertEquals("O-1003", request.get("office_id").getAsString());
        // This office needs no second step: the request goes out with the four first-step
        // attachments alone.
        assertEquals(4, request.getAsJsonArray("attachments").size());

        // a second renewal waits for the first
        tapIn(list(top()), "Alharbi Engineering Consultancy - Dammam", R.id.renew_branch);
        // The eligibility check now refuses, naming the pending request stored just above.
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals("Request " + request.get("request_number").getAsString() + " for this office is still under review.",
                text(top().getView(), R.id.no_data));
    }

    /**
     * Cancelling uses the delivery place option, with an address and a zakat attachment. Stopping
     * needs only the recipient. Each returns to the hub with its own toast, and the requests tab
     * grows from 2 to 4.
     */
    @Test
    public void cancellingAndStoppingAnOfficeSendTheRequests() throws IOException {
        Fragment hub = openService("Engineering offices");
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Foundations Laboratory", R.id.cancel_request);
        View form = eligibleForm(CancelOfficeFragment.class);
        assertEquals("Alharbi Foundations Laboratory", text(form, R.id.branch_name));
        choosePlace("Delivery by FedEx");
        type(form, R.id.fedex_address, "King Fahd Road, Riyadh");
        attach(form, R.id.attached, "zakat.png");
        click(R.id.submit);
        // On success the form is popped and the hub is back on top.
        waitFor(() -> top() == hub);
        assertTrue(toast(), toast().endsWith("to cancel the office has been received."));
        JsonObject cancel = last("requests").getAsJsonObject("body");
        assertEquals("O-1008", cancel.get("office_id").getAsString());
        // The zakat file was a .png and is sent as JPEG.
        assertEquals("JPEG", cancel.get("zakah_file_extension").getAsString());
        assertEquals("King Fahd Road, Riyadh", cancel.get("fedex_address").getAsString());

        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Safety Consultants", R.id.stop_request);
        form = eligibleForm(CancelOfficeFragment.class);
        // The stop form has no attachment row.
        assertEquals(View.GONE, form.findViewById(R.id.attached).getVisibility());
        fillRecipient(form, "0512345678");
        click(R.id.submit);
        waitFor(() -> top() == hub);
        assertTrue(toast(), toast().endsWith("to close the office has been received."));
        assertEquals("Stop office", last("requests").get("request_type").getAsString());
        RecyclerView requests = list(tab(hub, 1, OfficesRequestsFragment.class));
        // 2 seeded requests + the cancel + the stop = 4.
        waitFor(() -> requests.getAdapter().getItemCount() == 4);
    }

    /**
     * Cancel form checks: empty, then recipient without attachment, both give the mandatory-field
     * toast. A .docx is refused as not a PDF, while a .pdf is accepted and its name is shown in
     * the row. Only then does the five-digit phone fail. Stopping while the server is down keeps
     * the filled form.
     */
    @Test
    public void cancelAndStopAreStoppedByTheirChecks() throws IOException {
        Fragment hub = openService("Engineering offices");
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Foundations Laboratory", R.id.cancel_request);
        View form = eligibleForm(CancelOfficeFragment.class);
        click(R.id.submit);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        fillRecipient(form, "12345");
        click(R.id.submit);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        attach(form, R.id.attached, "zakat.docx");
        assertEquals(getString(R.string.not_pdf), toast());
        attach(form, R.id.attached, "zakat.pdf");
        assertEquals("zakat.pdf", text(form, R.id.attached));
        click(R.id.submit);
        assertEquals(getString(R.string.phone_num_error), toast());
        main.onBackPressed();

        // a stop that can't reach the server keeps the filled form
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Safety Consultants", R.id.stop_request);
        form = eligibleForm(CancelOfficeFragment.class);
        fillRecipient(form, "0512345678");
        // The stub server is shut down, so the stop request fails to connect.
        server.stop();
        click(R.id.submit);
        waitFor(() -> toast().startsWith("Failed to connect"));
        // After the failure the form stays visible and the error card stays hidden, so the user
        // can send again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.card_view_error).getVisibility());
    }

    /**
     * Plain-text 500 pages from the cancel and stop routes are shown as toasts with that body
     * text, and loading is hidden again. When the eligibility checks themselves answer with such a
     * page, the error card replaces the form.
     */
    @Test
    public void serverErrorPagesAreReportedOnTheCancelAndStopScreens() throws IOException {
        Fragment hub = openService("Engineering offices");
        server.override("POST", "api/Office/CancelOffice", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        server.override("POST", "api/Office/StopOffice", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Foundations Laboratory", R.id.cancel_request);
        View form = eligibleForm(CancelOfficeFragment.class);
        choosePlace("Delivery by FedEx");
        type(form, R.id.fedex_address, "King Fahd Road, Riyadh");
        attach(form, R.id.attached, "zakat.png");
        click(R.id.submit);
        waitFor(() -> "Internal Server Error".equals(toast()));
        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
        main.onBackPressed();

        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Safety Consultants", R.id.stop_request);
        View stop = eligibleForm(CancelOfficeFragment.class);
        fillRecipient(stop, "0512345678");
        click(R.id.submit);
        // For stop the test waits for loading to hide, then reads the toast.
        waitFor(() -> stop.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("Internal Server Error", toast());
        main.onBackPressed();

        // the checks themselves answer with an error page
        server.override("GET", "api/Office/CanCancelOffice", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        server.override("GET", "api/Office/CanStopOffice", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        // Both actions are tried on the same office; each screen opens, its check fails, and the
        // form container stays hidden.
        for (int action : new int[]{R.id.cancel_request, R.id.stop_request}) {
            tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Safety Consultants", action);
            assertTrue(top() instanceof CancelOfficeFragment);
            waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, view(R.id.container).getVisibility());
            main.onBackPressed();
        }
    }

    /**
     * Three screens are left while their answers are held: the hub (requests and bills), the renew
     * form (its eligibility check) and the branches list. After each is left, the answer is let
     * go, and the screen the user returned to must still be shown and usable.
     */
    @Test
    public void officesScreensIgnoreAnswersThatArriveAfterTheUserLeft() {
        // each held answer comes only once the user has left its screen
        CountDownLatch left = held(ApiServer.Reply.ok(new JsonArray()), "api/Office/MyOfficeRequest", "api/Office/MyOfficeInvoice");
        Fragment hub = openService("Engineering offices");
        tab(hub, 2, OfficesBillsFragment.class);
        leave(left);
        // After leaving the hub, the e-services list is on top and must still show its tiles once
        // the held answers arrive.
        RecyclerView services = list(top());
        waitFor(() -> row(services, "Engineering offices") != null);

        tap(services, "Engineering offices");
        hub = top();
        tapIn(list(tab(hub, 0, OfficesServicesFragment.class)), "Alharbi Engineering Consultancy", R.id.show_branches);
        // This held reply would show the renew form if it reached a live screen; it is released
        // only after the renew screen is gone.
        CountDownLatch leftRenew = held(ApiServer.Reply.ok(new JsonParser().parse(
                "{\"can_request\": true, \"branches_with_same_Manager\": 1, \"renewal_period\": []}")), "api/Office/CanRenewBranch");
        tapIn(list(top()), "Alharbi Engineering Consultancy - Dammam", R.id.renew_branch);
        assertTrue(top() instanceof RenewOfficeFragment);
        leave(leftRenew);
        RecyclerView branches = list(top());
        waitFor(() -> row(branches, "Alharbi Engineering Consultancy - Dammam") != null);

        main.onBackPressed();
        RecyclerView offices = list(tab(hub, 0, OfficesServicesFragment.class));
        // The branches route is held before tapping, so the branches screen is still waiting when
        // it is left.
        CountDownLatch leftBranches = held(ApiServer.Reply.ok(new JsonArray()), "api/Office/OfficeBranches");
        tapIn(offices, "Alharbi Materials Testing Laboratory", R.id.show_branches);
        assertTrue(top() instanceof OfficesBranchesFragment);
        leave(leftBranches);
        RecyclerView again = list(tab(hub, 0, OfficesServicesFragment.class));
        waitFor(() -> row(again, "Alharbi Materials Testing Laboratory") != null);
        // The late empty branches answer did not move the user off the hub.
        assertTrue(top() == hub);
    }

    /**
     * Offices whose number_of_branches is empty or absent hide their show-branches action. A
     * company with an empty count shows the generic error text in place of the count and hides its
     * branches action.
     */
    @Test
    public void officesWithoutABranchCountAreListedWithoutBranches() {
        server.override("GET", "api/Office/MyOffices", true, req -> ApiServer.Reply.ok(new JsonParser().parse(
                "[{\"office_id\": \"O-1001\", \"office_name\": \"Alharbi Engineering Consultancy\", \"number_of_branches\": \"\"},"
                        + " {\"office_id\": \"O-1004\", \"office_name\": \"Alharbi Soil and Concrete Laboratory\"}]")));
        server.override("GET", "api/Office/MyCompanies", true, req -> ApiServer.Reply.ok(new JsonParser().parse(
                "[{\"office_id\": \"C-2001\", \"office_name\": \"Alharbi Engineering Company\", \"number_of_branches\": \"\"}]")));
        Fragment services = tab(openService("Engineering offices"), 0, OfficesServicesFragment.class);
        RecyclerView offices = list(services);
        waitFor(() -> offices.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(offices, "Alharbi Engineering Consultancy").findViewById(R.id.show_branches).getVisibility());
        assertEquals(View.GONE, row(offices, "Alharbi Soil and Concrete Laboratory").findViewById(R.id.show_branches).getVisibility());
        services.getView().findViewById(R.id.kind_dropdown).performClick();
        idle();
        pick("dialog", "Companies");
        waitFor(() -> row(offices, "Alharbi Engineering Company") != null);
        View company = row(offices, "Alharbi Engineering Company");
        assertEquals(getString(R.string.about_council_error), text(company, R.id.num_of_branches_value));
        assertEquals(View.GONE, company.findViewById(R.id.branches).getVisibility());
    }

    /** Holds the answers of these routes, this reply each, until the returned latch is released. */
    private CountDownLatch held(ApiServer.Reply reply, String... routes) {
        // One latch is shared by every route given, so a single countDown releases them all.
        CountDownLatch release = new CountDownLatch(1);
        for (String route : routes) {
            server.override("GET", route, true, req -> {
                // Each answer blocks its server thread until release, or for at most 10 seconds,
                // after which the same reply is still returned.
                release.await(10, TimeUnit.SECONDS);
                return reply;
            });
        }
        return release;
    }

    /** Leaves the screen on top, lets its exit animation end, then releases its held answers. */
    private void leave(CountDownLatch held) {
        // The order matters: the screen is left first and its exit animation given a second of
        // looper time, and only then are the answers released. Releasing earlier would hand them
        // to a live screen.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        held.countDown();
    }

    /**
     * Without a network, the services and requests tabs show the check-internet message. With the
     * network back but the login token revoked, the services tab shows the server's denial as a
     * toast and the generic error in the error card.
     */
    @Test
    public void officesHubWithoutNetworkOrWithARevokedLogin() {
        String token = loggedInAs(MEMBER);
        launch();
        click(R.id.electronicServices);
        RecyclerView services = list(top());
        waitFor(() -> row(services, "Engineering offices") != null);
        // The current network info is kept so it can be restored after the offline part.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the tabs report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(services, "Engineering offices");
        Fragment hub = top();
        assertEquals(getString(R.string.check_internet), text(tab(hub, 0, OfficesServicesFragment.class).getView(), R.id.no_data));
        assertEquals(getString(R.string.check_internet), text(tab(hub, 1, OfficesRequestsFragment.class).getView(), R.id.no_data));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.onBackPressed();
        RecyclerView again = list(top());
        waitFor(() -> row(again, "Engineering offices") != null);
        // The stored token is revoked on the server, so the next hub load is refused with the
        // denial message.
        server.revokeToken(token);
        tap(again, "Engineering offices");
        View offices = tab(top(), 0, OfficesServicesFragment.class).getView();
        waitFor(() -> offices.findViewById(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals("Authorization has been denied for this request.", toast());
        assertEquals(getString(R.string.about_council_error), text(offices, R.id.no_data));
    }

    /**
     * Licence validation: once the office types load and loading hides, a category and licence
     * number give the one matching office. The same number under another category gives the
     * no-data card.
     */
    @Test
    public void validatingALicenceShowsThatOfficeOnly() {
        openInquiry(R.id.validate_office);
        waitFor(() -> view(R.id.loading).getVisibility() == View.GONE);
        click(R.id.office_category);
        pick("dialog", "Soil and concrete testing");
        type(top().getView(), R.id.license_number, "5100104");
        click(R.id.search);
        RecyclerView results = list(top());
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("5100104", text(row(results, "Alharbi Soil and Concrete Laboratory"), R.id.license_number));

        main.onBackPressed();
        click(R.id.office_category);
        pick("dialog", "Engineering consultancy");
        type(top().getView(), R.id.license_number, "5100104");
        click(R.id.search);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.about_council_error), text(top().getView(), R.id.no_data));
    }

    /**
     * Office search: Riyadh alone gives a first page of 20 and a second page bringing it to 23.
     * Adding a category narrows it to 2. Searching by name and by licence number each find one
     * office.
     */
    @Test
    public void searchingOfficesByPlaceNameOrLicence() {
        openInquiry(R.id.search_office);
        chooseRiyadh();
        click(R.id.search);
        RecyclerView results = list(top());
        waitFor(() -> results.getAdapter().getItemCount() == 20);
        // The list is laid out 800 pixels tall so the large scroll reaches its end and asks for
        // the next page.
        layout(results, 800);
        results.scrollBy(0, 100000);
        waitFor(() -> results.getAdapter().getItemCount() == 23);

        main.onBackPressed();
        chooseRiyadh();
        click(R.id.office_category);
        pick("dialog", "Soil and foundation testing");
        click(R.id.search);
        RecyclerView labs = list(top());
        waitFor(() -> labs.getAdapter().getItemCount() == 2);
        assertNotNull(row(labs, "Al Itqan Soil Laboratory"));

        main.onBackPressed();
        click(R.id.general_search);
        pick("dialog", "By office name");
        type(top().getView(), R.id.license_number_or_office_name, "najd");
        click(R.id.search);
        RecyclerView byName = list(top());
        waitFor(() -> byName.getAdapter().getItemCount() == 1);
        assertNotNull(row(byName, "Najd Engineering Office"));

        main.onBackPressed();
        click(R.id.general_search);
        pick("dialog", "By licence number");
        type(top().getView(), R.id.license_number_or_office_name, "5300110");
        click(R.id.search);
        RecyclerView byLicence = list(top());
        waitFor(() -> byLicence.getAdapter().getItemCount() == 1);
        assertNotNull(row(byLicence, "Al Rowad Engineering Consultants"));
    }

    /**
     * Engineer search by identity number shows the one match with its membership number and
     * status; an unknown number shows the no-data card.
     */
    @Test
    public void searchingAnEngineerByIdentity() {
        openInquiry(R.id.search_for_engineer);
        type(top().getView(), R.id.id_field, "1098765430");
        click(R.id.search_button);
        RecyclerView results = list(top());
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        View engineer = row(results, "Fahad Nasser Alqahtani");
        assertEquals("100377", text(engineer, R.id.membership_number));
        assertEquals("Expired", text(engineer, R.id.membership_status));

        main.onBackPressed();
        type(top().getView(), R.id.id_field, "1111111111");
        click(R.id.search_button);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.about_council_error), text(top().getView(), R.id.no_data));
    }

    /**
     * Each search form refuses an empty search. The city picker refuses before a region is chosen.
     * A name with no match shows the no-data card. The engineer search offline shows the
     * check-internet message.
     */
    @Test
    public void searchFormsStopBadInput() {
        openInquiry(R.id.validate_office);
        click(R.id.search);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        main.onBackPressed();

        click(R.id.search_office);
        click(R.id.search);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        click(R.id.choose_city);
        assertEquals(getString(R.string.select_region_first), toast());
        click(R.id.general_search);
        pick("dialog", "By office name");
        click(R.id.search);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        type(top().getView(), R.id.license_number_or_office_name, "No such office");
        click(R.id.search);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.about_council_error), text(top().getView(), R.id.no_data));
        // Two backs: from the results to the search form, then to the inquiries list.
        main.onBackPressed();
        main.onBackPressed();

        click(R.id.search_for_engineer);
        click(R.id.search_button);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(top().getView(), R.id.id_field, MEMBER);
        click(R.id.search_button);
        assertEquals(getString(R.string.check_internet), text(top().getView(), R.id.no_data));
    }

    /**
     * An Inquiry ticket is sent from the second tab; the pager moves back to the list, which
     * reloads with 2 tickets. The type field is then empty, so a second ticket without a type is
     * refused and the server still holds 2.
     */
    @Test
    public void sendingATicketListsItAndTheNextNeedsItsOwnType() {
        Fragment hub = openService("Support tickets");
        assertTrue(hub instanceof TicketingSystemFragment);
        RecyclerView tickets = list(tab(hub, 0, TicketsListFragment.class));
        waitFor(() -> tickets.getAdapter().getItemCount() == 1);
        assertNotNull(row(tickets, "Cannot download my membership card"));

        View form = tab(hub, 1, SubmitTicketFragment.class).getView();
        clickIn(form, R.id.submit);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        clickIn(form, R.id.ticket_types);
        pick("dialog_types", "Inquiry");
        type(form, R.id.ticket_title, "Office licence fees");
        type(form, R.id.ticket_description, "How much is the renewal fee?");
        clickIn(form, R.id.submit);
        ViewPager pager = hub.getView().findViewById(R.id.pager);
        // Both conditions are needed: the pager has switched back to the list tab, and the list
        // has reloaded with the new ticket.
        waitFor(() -> pager.getCurrentItem() == 0 && tickets.getAdapter().getItemCount() == 2);
        assertEquals(getString(R.string.requested_success), toast());
        assertNotNull(row(tickets, "Office licence fees"));
        // The server stored the ticket type as "2" for the Inquiry choice picked above.
        assertEquals("2", last("tickets").get("type").getAsString());

        tab(hub, 1, SubmitTicketFragment.class);
        // The type field is cleared after sending, while title and description are refilled by the
        // test.
        assertEquals("", text(form, R.id.ticket_types));
        type(form, R.id.ticket_title, "Another");
        type(form, R.id.ticket_description, "Sent without a type");
        clickIn(form, R.id.submit);
        assertEquals(getString(R.string.mandatory_field_error), toast());
        assertEquals(2, server.data("offices").getAsJsonArray("tickets").size());
    }

    /**
     * A push broadcast shows a snackbar whose tap opens the tickets screen. Launching the activity
     * from a push intent with the same action id opens it directly.
     */
    @Test
    public void theTicketsNotificationOpensTheTickets() {
        loggedInAs(MEMBER);
        launch();
        main.sendBroadcast(new Intent("REPORT_PUSH").putExtra("ActionID", 100010016).putExtra("TITLE", "Your ticket was answered"));
        idle();
        // The snackbar is found by its title text in the window's view tree.
        View snackbar = withText(main.getWindow().getDecorView(), "Your ticket was answered");
        // The title view may carry no listener; parents are climbed until one has a click
        // listener. This expects such a parent to exist.
        while (!snackbar.hasOnClickListeners()) {
            snackbar = (View) snackbar.getParent();
        }
        snackbar.performClick();
        assertTrue(top() instanceof TicketingSystemFragment);

        // tapped while the app is closed
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_PUSH", true).putExtra("ActionID", 100010016);
        // A fresh activity is started from the push intent and replaces the one held in main.
        main = start(MainActivity.class, push);
        assertTrue(top() instanceof TicketingSystemFragment);
        RecyclerView tickets = list(tab(top(), 0, TicketsListFragment.class));
        waitFor(() -> row(tickets, "Cannot download my membership card") != null);
    }

    /**
     * The office type picked before a search is still shown when going back to the form. With
     * exactly 20 results, the empty second page leaves the rows without the no-data card. A second
     * page that fails once is asked for again on the next scroll.
     */
    @Test
    public void officeSearchKeepsItsTypeInViewAndPagesPastAnEmptyOrFailedPage() {
        // the office type chosen before the results is still sent, so the rebuilt form shows it
        openInquiry(R.id.search_office);
        chooseRiyadh();
        click(R.id.office_category);
        pick("dialog", "Soil and foundation testing");
        click(R.id.search);
        main.onBackPressed();
        assertEquals("Soil and foundation testing", text(top().getView(), R.id.office_category));
        main.onBackPressed();

        // exactly 20 offices in Riyadh: the empty second page leaves the rows without the no-data card
        JsonArray offices = server.data("offices").getAsJsonArray("offices");
        // Scanning from the end, the last three offices with city_id "11" are removed from the
        // server data, so the earlier 23 results become 20. Fewer than three such offices would
        // run the index below zero.
        for (int i = offices.size() - 1, extra = 3; extra > 0; i--) {
            if (offices.get(i).getAsJsonObject().get("city_id").getAsString().equals("11")) {
                offices.remove(i);
                extra--;
            }
        }
        click(R.id.search_office);
        chooseRiyadh();
        click(R.id.search);
        RecyclerView results = list(top());
        waitFor(() -> results.getAdapter().getItemCount() == 20);
        scrollToEnd(results);
        // Right after the scroll, the load-more indicator shows; once the empty second page
        // arrives it hides, with no error card and the count still 20.
        assertEquals(View.VISIBLE, main.findViewById(R.id.load_more_progress).getVisibility());
        waitFor(() -> main.findViewById(R.id.load_more_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(R.id.card_view_error).getVisibility());
        assertEquals(20, results.getAdapter().getItemCount());

        // a second page that fails once is asked for again on the next scroll
        AtomicInteger secondPages = new AtomicInteger();
        // Page 1 gets 20 rows and later pages 3. Page 2 fails with a 500 on its first request
        // only; the counter tells the test when that happened.
        server.override("POST", "api/Office/Search", false, req -> {
            int page = req.intQuery("page", 1);
            if (page == 2 && secondPages.getAndIncrement() == 0) {
                return ApiServer.Reply.error(500, "An error has occurred.");
            }
            JsonArray rows = new JsonArray();
            for (int i = 0; i < (page == 1 ? 20 : 3); i++) {
                JsonObject office = new JsonObject();
                office.addProperty("office_name", "Office " + page + "." + i);
                rows.add(office);
            }
            JsonObject out = new JsonObject();
            out.add("offices", rows);
            return ApiServer.Reply.ok(out);
        });
        main.onBackPressed();
        chooseRiyadh();
        click(R.id.search);
        RecyclerView again = list(top());
        waitFor(() -> again.getAdapter().getItemCount() == 20);
        scrollToEnd(again);
        // Waits until the failed second-page request was made and its indicator has hidden again.
        waitFor(() -> secondPages.get() == 1 && main.findViewById(R.id.load_more_progress).getVisibility() == View.GONE);
        // Scrolling up and back to the end asks for page 2 again; it now succeeds, giving 20 + 3 =
        // 23 rows, the last named "Office 2.2".
        again.scrollBy(0, -500);
        scrollToEnd(again);
        waitFor(() -> again.getAdapter().getItemCount() == 23);
        assertNotNull(row(again, "Office 2.2"));
    }

    /**
     * Plain-text error bodies, and error messages, are shown as toasts by the engineer search,
     * licence validation, office types, office search and both ticket tabs. A failed ticket send
     * leaves the form ready to send again.
     */
    @Test
    public void plainTextServerErrorsAreReportedOnTicketAndSearchScreens() {
        server.override("GET", "api/accreditation/search", false, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        openInquiry(R.id.search_for_engineer);
        type(top().getView(), R.id.id_field, "1098765430");
        click(R.id.search_button);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals("Internal Server Error", toast());

        // a refused licence validation reaches the validation failure callback, whatever its body
        List<String> calls = new CopyOnWriteArrayList<>();
        IValidateOfficeView validation = new IValidateOfficeView() {
            @Override
            public void onGetOfficeTypes(List<OfficeTypsModel> types) {
                calls.add("types");
            }

            @Override
            public void onGetOfficeTypesFail(String errorMsg) {
                calls.add("types failed: " + errorMsg);
            }

            @Override
            public void onValidateOfficeSuccess(ValidateLincenseModel result) {
                calls.add("validated");
            }

            @Override
            public void onValidateOfficeFail(String errorMsg) {
                calls.add("validation failed: " + errorMsg);
            }
        };
        server.override("POST", "api/Office/Search", false, req -> ApiServer.Reply.error(400, "Please enter the licence number."));
        new ValidateOfficePresenter(validation).validateOffice("en", new ValidateLincenseBody("", "", "", ""), 1, 20);
        // The 400 answer's message reaches onValidateOfficeFail; the next call, answered with a
        // plain 502 page, must reach the same callback with that text.
        waitFor(() -> calls.size() == 1);
        server.override("POST", "api/Office/Search", false, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        new ValidateOfficePresenter(validation).validateOffice("en", new ValidateLincenseBody("", "", "", ""), 1, 20);
        waitFor(() -> calls.size() == 2);
        assertEquals("[validation failed: Please enter the licence number., validation failed: Bad Gateway]", calls.toString());
        // Office types failing on open give a toast with the page text and hide loading.
        server.override("GET", "api/lookups/officetype", false, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        openInquiry(R.id.validate_office);
        waitFor(() -> "Bad Gateway".equals(toast()));
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        // Search still answers with Bad Gateway from the override above, so the results screen
        // shows the error card.
        openInquiry(R.id.search_office);
        chooseRiyadh();
        click(R.id.search);
        waitFor(() -> view(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertEquals("Bad Gateway", toast());

        AtomicInteger caseTypeCalls = new AtomicInteger();
        server.override("GET", "api/support/mytickets", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        // Case types fail on their first request only; later requests return the case types stored
        // by the server.
        server.override("GET", "api/support/case_type", true, req -> caseTypeCalls.getAndIncrement() == 0
                ? ApiServer.Reply.text(502, "Bad Gateway") : ApiServer.Reply.ok(server.data("offices").getAsJsonArray("case_types")));
        server.override("POST", "api/support/add_ticket", true, req -> ApiServer.Reply.text(503, "Service Unavailable"));
        // Earlier toasts are cleared so showedToast checks only those from this hub.
        ShadowToast.reset();
        Fragment hub = openService("Support tickets");
        View tickets = tab(hub, 0, TicketsListFragment.class).getView();
        waitFor(() -> tickets.findViewById(R.id.card_view_error).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("Internal Server Error"));
        waitFor(() -> ShadowToast.showedToast("Bad Gateway"));

        main.onBackPressed();
        tap(list(top()), "Support tickets");
        View form = tab(top(), 1, SubmitTicketFragment.class).getView();
        // Reopening the tickets hub asks for case types a second time, which now succeeds; the
        // short idle lets them reach the form before the type dialog is opened.
        waitFor(() -> caseTypeCalls.get() == 2);
        idleFor(300);
        clickIn(form, R.id.ticket_types);
        pick("dialog_types", "Inquiry");
        type(form, R.id.ticket_title, "Office licence fees");
        type(form, R.id.ticket_description, "How much is the renewal fee?");
        clickIn(form, R.id.submit);
        waitFor(() -> "Service Unavailable".equals(toast()));
        // After the 503, the submit button is enabled again and loading is hidden, so the user can
        // resend.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
    }

    /**
     * The ticket send and the list reload are held until the hub is left, and both answers must
     * not disturb the e-services list. A search whose first page is held until the results screen
     * is left must leave the search form as it was.
     */
    @Test
    public void answersArrivingAfterTheMemberLeftAreDropped() {
        // a member without tickets sends one and reloads the list, and has left when the answers come
        AtomicReference<CountDownLatch> hold = new AtomicReference<>();
        AtomicInteger answered = new AtomicInteger();
        // While no latch is set, both routes answer at once and uncounted, so the first list load
        // below is empty and shows the error card.
        server.override("GET", "api/support/mytickets", true, req -> heldReply(hold, answered, new JsonArray()));
        server.override("POST", "api/support/add_ticket", true, req -> heldReply(hold, answered, "Your ticket has been received."));
        Fragment hub = openService("Support tickets");
        View tickets = tab(hub, 0, TicketsListFragment.class).getView();
        waitFor(() -> tickets.findViewById(R.id.card_view_error).getVisibility() == View.VISIBLE);
        View form = tab(hub, 1, SubmitTicketFragment.class).getView();
        clickIn(form, R.id.ticket_types);
        pick("dialog_types", "Inquiry");
        type(form, R.id.ticket_title, "Office licence fees");
        type(form, R.id.ticket_description, "How much is the renewal fee?");
        // The latch is set only now, so the send and the reload that follows it are the held
        // answers.
        hold.set(new CountDownLatch(1));
        form.findViewById(R.id.submit).performClick();
        ((TabLayout) hub.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        leave(hold.get());
        // Two held answers: the ticket send and the list reload.
        waitFor(() -> answered.get() == 2);
        idleFor(300);
        assertNotNull(row(list(top()), "Support tickets"));

        // office search results left before their first page comes
        JsonObject none = new JsonObject();
        none.add("offices", new JsonArray());
        // The same latch mechanism holds the search's first page; answered reaches 3 once it is
        // released.
        server.override("POST", "api/Office/Search", false, req -> heldReply(hold, answered, none));
        openInquiry(R.id.search_office);
        chooseRiyadh();
        hold.set(new CountDownLatch(1));
        click(R.id.search);
        leave(hold.get());
        waitFor(() -> answered.get() == 3);
        idleFor(300);
        // The search form, not a results screen, is back on top.
        assertEquals(View.VISIBLE, view(R.id.choose_district).getVisibility());
    }

    private void scrollToEnd(RecyclerView list) {
        // An 800-pixel layout plus a scroll larger than any list moves the list to its last row.
        layout(list, 800);
        list.scrollBy(0, 100000);
    }

    /** Answers with this value; while a latch is held, only once it is let go. */
    private static ApiServer.Reply heldReply(AtomicReference<CountDownLatch> hold, AtomicInteger answered, Object value)
            throws InterruptedException {
        // With no latch set the reply goes out at once and is not counted; with one set it waits
        // up to 10 seconds, then counts and answers.
        if (hold.get() != null) {
            hold.get().await(10, TimeUnit.SECONDS);
            answered.incrementAndGet();
        }
        return ApiServer.Reply.ok(value);
    }

    /** Keeps idling the main looper for this long, so that answers under way are handed over. */
    private void idleFor(long millis) {
        // Time is measured on the wall clock while waitFor keeps polling.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    // ---- helpers

    private String getString(int id) {
        // Resolves a string resource against the application, to compare with toasts and labels.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs the member in, opens e-services from its home tile and taps this service. */
    private Fragment openService(String name) {
        // Login comes before launch, so the app starts as this member.
        loggedInAs(MEMBER);
        launch();
        click(R.id.electronicServices);
        tap(list(top()), name);
        return top();
    }

    /** Opens the inquiries tile and the inquiry with this id. */
    private void openInquiry(int id) {
        // No login here, so these inquiry flows run as a guest.
        launch();
        click(R.id.queries);
        click(id);
    }

    /**
     * Region is picked before city; the city picker refuses until a region is set.
     */
    private void chooseRiyadh() {
        click(R.id.choose_district);
        pick("dialog_district", "Riyadh Region");
        click(R.id.choose_city);
        pick("dialog_city", "Riyadh");
    }

    /** Waits until the screen on top, of this type, shows its form after the eligibility check. */
    private View eligibleForm(Class<? extends Fragment> type) {
        // The screen must already be of this type; the wait covers only the eligibility check that
        // reveals the form container.
        assertTrue(type.isInstance(top()));
        View form = top().getView();
        waitFor(() -> form.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        return form;
    }

    private void choosePlace(String place) {
        // Places appear in a list dialog tagged "places".
        click(R.id.location);
        pick("places", place);
    }

    /** Recipient, one year and the four first attachments of the renew form. */
    private void fillRenewForm(View form, String mobile, String email) throws IOException {
        // Recipient details and duration, then four attachments, two of them PDF, one .png and one
        // more PDF.
        type(form, R.id.recipient_name, "Ali Ahmed");
        type(form, R.id.recipient_id, "1234567890");
        type(form, R.id.phone_num, mobile);
        type(form, R.id.email, email);
        click(R.id.duration);
        // The duration choice comes from a list dialog tagged "duration".
        pick("duration", "One year");
        attach(form, R.id.first_attached_container, "licence.pdf");
        attach(form, R.id.second_attached_container, "register.pdf");
        attach(form, R.id.third_attached_container, "zakat.png");
        attach(form, R.id.fourth_attached_container, "rent.pdf");
    }

    private void fillRecipient(View form, String mobile) {
        // Picks the head-office place, then fills recipient fields; the mobile is passed in so
        // tests can give an invalid one.
        choosePlace("Riyadh head office");
        type(form, R.id.recipient_name, "Ali Ahmed");
        type(form, R.id.recipient_id, "1234567890");
        type(form, R.id.phone_num, mobile);
        type(form, R.id.email, "ali@example.com");
    }

    /**
     * Taps an attachment row, chooses image (a .png) or file in the chooser, and hands back this
     * file, written into the app's cache, as the picker would.
     */
    private void attach(View screen, int row, String name) throws IOException {
        // Any name not ending in .png gets the PDF bytes. Since zakat.pdf with these bytes is
        // accepted while .txt and .docx with the same bytes are refused, those refusals come from
        // the name.
        attach(screen, row, name, name.endsWith(".png") ? PNG : PDF);
    }

    private void attach(View screen, int row, String name, byte[] content) throws IOException {
        // Written into the cache directory; a later call with the same name overwrites the file.
        File file = new File(main.getCacheDir(), name);
        Files.write(file.toPath(), content);
        clickIn(screen, row);
        // The chooser is a child dialog of the screen on top, found by its tag.
        AttachmentDialog chooser = (AttachmentDialog) top().getChildFragmentManager().findFragmentByTag("attachment dialog");
        // A .png name takes the image option and any other name the file option, matching which
        // picker the form starts.
        clickIn(chooser.getView(), name.endsWith(".png") ? R.id.studio : R.id.files);
        // The chooser started an activity for a result; answering that request with the file's Uri
        // stands in for the system picker, and idle delivers it.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Selects a tab of this hub and returns its page once it is shown. */
    private <T extends Fragment> T tab(Fragment hub, int index, Class<T> type) {
        // Idling first lets the hub finish its own setup before a tab is selected.
        idle();
        ((TabLayout) hub.getView().findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
        // The page fragment is created lazily, so the wait covers both its creation and its view.
        waitFor(() -> page(hub, type) != null && page(hub, type).getView() != null);
        return page(hub, type);
    }

    private static <T extends Fragment> T page(Fragment hub, Class<T> type) {
        // Returns the first child fragment of the hub of this type, or null if none exists yet.
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Picks the row showing this text in the list dialog with this tag. */
    private void pick(String tag, String text) {
        // List dialogs live on the activity's framework fragment manager, not on the screen's own.
        waitFor(() -> main.getFragmentManager().findFragmentByTag(tag) != null);
        tap(main.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view), text);
    }

    private static RecyclerView list(Fragment screen) {
        return screen.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Width is fixed at 1080 and height at the given value, so the RecyclerView binds rows for
     * that much space.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The row of this list that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // A 30000-pixel height binds enough rows for their holders to exist; a row beyond that
        // height would have no holder and be reported missing.
        layout(list, 30000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Depth-first over the view tree in child order; only a TextView whose whole text equals the
     * string matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the row showing this text and taps it where a user would. */
    private void tap(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null);
        View row = row(list, text);
        // If the text view has its own click listener it is tapped, otherwise the whole row is, as
        // a user tapping the label would hit.
        View label = withText(row, text);
        (label.hasOnClickListeners() ? label : row).performClick();
        idle();
    }

    /** Waits for the row showing this text and taps its action with this id. */
    private void tapIn(RecyclerView list, String text, int id) {
        waitFor(() -> row(list, text) != null);
        // The action view is searched only inside the row that shows the text.
        row(list, text).findViewById(id).performClick();
        idle();
    }

    private void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        // Fails with a cast error if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The latest record of this kind the server holds. */
    private JsonObject last(String kind) {
        // The server's stored data for offices, by record kind; an empty array fails with an index
        // error on the next line.
        JsonArray all = server.data("offices").getAsJsonArray(kind);
        JsonElement last = all.get(all.size() - 1);
        return last.getAsJsonObject();
    }
}
