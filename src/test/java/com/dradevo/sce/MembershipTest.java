/*
 * Robolectric tests that drive the app from its home screen through e-services, accreditation, a
 * service's previous requests, the request forms and the arbitrators list, checking both what the
 * screens show and what the server recorded. Tests that need a member log in through loggedInAs or
 * the login screen, launch MainActivity, and move between screens with click, tapRow and the
 * dialog helpers, which call idle so queued UI work runs before the next assertion. Server state
 * is read back through server.data("membership"), whose requests object is keyed by member and
 * then by service. Routes are replaced with server.override to serve error pages, hold answers
 * back or fail on a chosen call. The rows, tab and layout helpers give lists a fixed 1080-pixel
 * width and enough height that every row a test reads has a view holder.
 */
package com.dradevo.sce;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dradevo.sce.Accreditation.AccreditationFragment;
import com.dradevo.sce.Accreditation.Bills.BillsFragment;
import com.dradevo.sce.Accreditation.accreditation_services.AccreditationServicesFragment;
import com.dradevo.sce.Arbitration.ArbitrationFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.EngineeringArbitration.EngineeringArbitrationFragment;
import com.dradevo.sce.Eservices.ServicesFragment;
import com.dradevo.sce.FirebaseNotification.MyFirebaseMessagingService;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.PreviousRequests.PreviousOrdersFragment;
import com.dradevo.sce.PrintingRequest.PrintingRequestFragment;
import com.dradevo.sce.RenewAndPromotionMembership.RenewAndPromotionMembershipFragment;
import com.dradevo.sce.RenewJwazat.RenewJawazatFragment;
import com.dradevo.sce.RenewMembership.RenewMembershipFragment;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.UpgradeMembership.UpgradeMembershipFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.committee.CommitteFragment;
import com.dradevo.sce.convertToEngineer.ConvertToEngineerFragment;
import com.dradevo.sce.engineeringOffices.EngineeringOfficesFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * E-services and membership: the services list, accreditation, a service's requests and the forms
 * that add them, and arbitration, driven from the home screen against the API stand-in.
 */
public class MembershipTest extends AppTest {
    /**
     * Member IDs used as logins. The forms of the NID member show a birthday field, while those of
     * the IQAMA member show a date field instead, as the renew-membership tests check.
     */
    private static final String NID = "1012345678";
    private static final String IQAMA = "2098765432";
    /**
     * Exact toast text the server returns when the member already has an open request of that
     * service; tests wait for it after a second submission.
     */
    private static final String OPEN_REFUSED = "You already have an open request of this kind.";
    /**
     * Status text of the plain-text page that failWithErrorPage serves with HTTP 500; every
     * failing action is expected to show it verbatim as a toast.
     */
    private static final String ERROR = "Internal Server Error";

    /**
     * Opening e-services while logged out shows the login screen first. After logging in, the
     * services list appears, and each of its seven rows must open its own screen class and return
     * to the list on back.
     */
    @Test
    public void eServicesRowsOpenTheScreenTheirCodeNamesAlsoAfterLogin() {
        launch();
        click(R.id.electronicServices);
        assertTrue(top() instanceof LoginFragment);
        click(R.id.mLogin);
        this.<EditText>view(R.id.username).setText(NID);
        this.<EditText>view(R.id.password).setText("secret1");
        click(R.id.login);
        waitFor(() -> top() instanceof ServicesFragment);
        // names and screens are parallel arrays: the row titled names[i] must open screens[i], so
        // both arrays must change together.
        String[] names = {"Accreditation", "My arbitration", "Committees", "Engineering offices", "Training",
                "Support tickets", "Convert classification"};
        Class<?>[] screens = {AccreditationFragment.class, EngineeringArbitrationFragment.class, CommitteFragment.class,
                EngineeringOfficesFragment.class, CousesFragment.class, TicketingSystemFragment.class,
                ConvertToEngineerFragment.class};
        for (int i = 0; i < names.length; i++) {
            // rows waits for exactly seven rows on every pass, so coming back from a screen must
            // leave the list with the same count.
            tapRow(rows(top().getView(), 7), names[i]);
            assertEquals(screens[i], top().getClass());
            main.onBackPressed();
            assertTrue(top() instanceof ServicesFragment);
        }
    }

    /**
     * Accreditation opens on the first pager tab with eight services and a bills tab of two rows.
     * A push intent with this ActionID then reopens the screen on pager item 1 instead.
     */
    @Test
    public void accreditationListsServicesAndBillsAndTheBillsPushOpensOnBills() {
        openAccreditation(NID);
        AccreditationFragment accreditation = (AccreditationFragment) top();
        assertEquals(0, this.<ViewPager>view(R.id.pager).getCurrentItem());
        assertEquals(8, rows(tab(accreditation, AccreditationServicesFragment.class), 8).getAdapter().getItemCount());
        RecyclerView bills = rows(tab(accreditation, BillsFragment.class), 2);
        assertEquals("B-1001", text(bills, 0, R.id.order_number_value));

        // Restarts MainActivity as if from a notification: IS_PUSH marks the launch, and with this
        // ActionID the test expects AccreditationFragment on its second tab.
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_PUSH", true).putExtra("ActionID", 100010006));
        assertTrue(top() instanceof AccreditationFragment);
        assertEquals(1, this.<ViewPager>view(R.id.pager).getCurrentItem());
    }

    /**
     * The NCEES list starts with one row. Confirming Add grows it to two, and the second row reads
     * Under review. A second Add is refused with the open-request text.
     */
    @Test
    public void nceesRequestIsSentAfterConfirmAndASecondIsRefused() {
        openService(NID, "NCEES FE test");
        rows(top().getView(), 1);
        click(R.id.add);
        confirm();
        waitFor(() -> str(R.string.requested_success).equals(toast()));
        assertEquals("Under review", text(rows(top().getView(), 2), 1, R.id.request_status_value));
        // Reads the server's copy, so a request that was only added to the screen's list would
        // fail here.
        assertEquals(2, serverRequests(NID, "NCEESFE").size());

        click(R.id.add);
        confirm();
        waitFor(() -> OPEN_REFUSED.equals(toast()));
        // The count stays at two, so the refusal must not store anything on the server.
        assertEquals(2, serverRequests(NID, "NCEESFE").size());
    }

    /**
     * Deleting the single Renew membership request asks for confirmation, empties the list and
     * removes the request on the server. Reopening the service then shows the no-requests card.
     */
    @Test
    public void deleteRemovesTheRequestAfterConfirmAlsoOnTheServer() {
        openService(NID, "Renew membership");
        RecyclerView list = rows(top().getView(), 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        // idle lets the click post the confirm dialog before confirm() looks up the latest dialog.
        idle();
        confirm();
        // Checked right after confirm, without waitFor, so the row must already be gone from the
        // adapter at this point.
        assertEquals(0, list.getAdapter().getItemCount());
        // The server side is polled, since its removal is only required to happen eventually.
        waitFor(() -> serverRequests(NID, "RenewMembership").size() == 0);
        main.onBackPressed();
        tapRow(rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8), "Renew membership");
        waitFor(() -> view(R.id.card_view_error).isShown());
        assertEquals(str(R.string.no_requests), this.<TextView>view(R.id.no_data).getText().toString());
    }

    /**
     * For the NID member the form shows the birthday and hides the iqama and visa fields. Saving
     * blank gives the mandatory-field toast. A filled form posts duration 2 and the birthday as
     * day - month - year numbers, while the screen shows the month by name.
     */
    @Test
    public void renewMembershipSendsDurationAndNumericBirthDateOfANationalId() {
        openForm(NID, "Renew membership", RenewMembershipFragment.class);
        assertTrue(view(R.id.birthday).isShown());
        assertFalse(view(R.id.iqama_container).isShown());
        assertFalse(view(R.id.visa_container).isShown());
        click(R.id.save);
        assertEquals(str(R.string.mandatory_field_error), toast());

        click(R.id.duration);
        // The duration chooser is a plain Dialog, so the choice is clicked through ShadowDialog's
        // latest dialog rather than found by fragment tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.two_years).performClick();
        idle();
        assertEquals(str(R.string.two_years), this.<TextView>view(R.id.duration).getText().toString());
        pickHijri(R.id.birthday, 5, 3, 1400);
        // The field shows the month's name from hijri_monthes, so month 3 becomes that array's
        // third entry, while the server receives the number 3.
        assertEquals("5 - " + month(3) + " - 1400", this.<TextView>view(R.id.birthday).getText().toString());
        click(R.id.save);
        waitFor(() -> top() instanceof PreviousOrdersFragment);
        // 3001 is the number the server gives the new request; it must also appear as the request
        // number of the list's second row.
        assertEquals("Your request number 3001 was received.", toast());
        assertEquals("3001", text(rows(top().getView(), 2), 1, R.id.request_number_value));
        // Index 1, because this member already holds one RenewMembership request (the one the
        // delete test removes) and the new one follows it.
        JsonObject sent = details(NID, "RenewMembership", 1);
        assertEquals(2, sent.get("duration").getAsInt());
        assertEquals("5 - 3 - 1400", sent.get("saudi_birth_date").getAsString());
    }

    /**
     * The IQAMA member gets a date field instead of a birthday and already has an open renewal.
     * Saving is therefore refused, the form stays on top, and the server still holds one request.
     */
    @Test
    public void renewMembershipIsRefusedWhileOneIsUnderReview() {
        openForm(IQAMA, "Renew membership", RenewMembershipFragment.class);
        assertTrue(view(R.id.date).isShown());
        assertFalse(view(R.id.birthday_container).isShown());
        click(R.id.duration);
        ShadowDialog.getLatestDialog().findViewById(R.id.one_year).performClick();
        idle();
        pickHijri(R.id.date, 1, 12, 1447);
        click(R.id.save);
        waitFor(() -> OPEN_REFUSED.equals(toast()));
        assertTrue(top() instanceof RenewMembershipFragment);
        assertEquals(1, serverRequests(IQAMA, "RenewMembership").size());
    }

    /**
     * Saving before a level is chosen shows the mandatory-field toast. The level dialog lists the
     * four levels it receives, and choosing Engineer makes the request carry membership_level_id
     * 2.
     */
    @Test
    public void upgradeSendsTheLevelChosenFromTheServersLevels() {
        openForm(NID, "Upgrade classification", UpgradeMembershipFragment.class);
        click(R.id.save);
        assertEquals(str(R.string.mandatory_field_error), toast());
        click(R.id.degree_level);
        // The level list is found under the same dialog_district tag that the printing form uses
        // for its regions.
        pickFromList("dialog_district", 4, "Engineer");
        assertEquals("Engineer", this.<TextView>view(R.id.degree_level).getText().toString());
        click(R.id.save);
        waitFor(() -> top() instanceof PreviousOrdersFragment);
        assertEquals("Your request number 3001 was received.", toast());
        rows(top().getView(), 2);
        // Index 1 again: the new request is stored after one the member already had.
        assertEquals("2", details(NID, "MembershipClassification", 1).get("membership_level_id").getAsString());
    }

    /**
     * Saving empty is refused. Choosing Consultant engineer and a birthday posts level id 4 and
     * the birthday as day - month - year numbers.
     */
    @Test
    public void renewAndPromotionSendsTheLevelAndTheNumericDate() {
        openForm(NID, "Renew and promote membership", RenewAndPromotionMembershipFragment.class);
        click(R.id.save);
        assertEquals(str(R.string.mandatory_field_error), toast());
        click(R.id.degree_level);
        pickFromList("dialog_district", 4, "Consultant engineer");
        pickHijri(R.id.birthday, 20, 7, 1405);
        click(R.id.save);
        waitFor(() -> top() instanceof PreviousOrdersFragment);
        assertEquals("Your request number 3001 was received.", toast());
        JsonObject sent = details(NID, "RenewAndPromoteMembership", 0);
        assertEquals("4", sent.get("membership_level_id").getAsString());
        assertEquals("20 - 7 - 1405", sent.get("saudi_birth_date").getAsString());
    }

    /**
     * The IQAMA member's passport update hides the visa field and refuses a save without an expiry
     * date using its own toast. It sends the picked date as IqamaExpiryDate in numeric form.
     */
    @Test
    public void updateJawazatSendsTheIqamaExpiryDate() {
        openForm(IQAMA, "Update passport data", RenewJawazatFragment.class);
        assertFalse(view(R.id.visa_container).isShown());
        click(R.id.save);
        assertEquals(str(R.string.enter_expiration_date), toast());
        pickHijri(R.id.date, 9, 1, 1448);
        click(R.id.save);
        waitFor(() -> top() instanceof PreviousOrdersFragment);
        assertEquals("Your request number 3001 was received.", toast());
        rows(top().getView(), 2);
        assertEquals("9 - 1 - 1448", details(IQAMA, "UpdateJawazat", 1).get("IqamaExpiryDate").getAsString());
    }

    /**
     * Validation runs in steps. An empty form gives the mandatory-field toast, and a city can't be
     * chosen before a region. 0612345678 is rejected with the phone error, while 0512345678 passes
     * and leads to the confirm dialog.
     */
    @Test
    public void printingChecksTheFormThenSendsItAfterConfirm() {
        openForm(NID, "Card printing", PrintingRequestFragment.class);
        click(R.id.save);
        assertEquals(str(R.string.mandatory_field_error), toast());
        click(R.id.city_of_reception);
        assertEquals(str(R.string.select_region_first), toast());

        this.<EditText>view(R.id.arabic_name).setText("أحمد");
        this.<EditText>view(R.id.english_name).setText("Ahmed");
        this.<EditText>view(R.id.phone_num).setText("0612345678");
        this.<EditText>view(R.id.address).setText("King Fahd Road");
        click(R.id.area_of_reception);
        pickFromList("dialog_district", 3, "Riyadh Region");
        // The region is chosen twice. The city dialog then lists two cities including Jeddah, and
        // the request must carry the ids of the last region and city chosen.
        click(R.id.area_of_reception);
        pickFromList("dialog_district", 3, "Makkah Region");
        click(R.id.city_of_reception);
        pickFromList("dialog_city", 2, "Jeddah");
        assertEquals("Jeddah", this.<TextView>view(R.id.city_of_reception).getText().toString());
        click(R.id.save);
        assertEquals(str(R.string.phone_num_error), toast());

        this.<EditText>view(R.id.phone_num).setText("0512345678");
        click(R.id.save);
        confirm();
        waitFor(() -> top() instanceof PreviousOrdersFragment);
        assertEquals("Your request number 3001 was received.", toast());
        rows(top().getView(), 2);
        JsonObject sent = details(NID, "Printing", 1);
        // 2 and 21 are the server ids the test expects for Makkah Region and Jeddah; the mobile
        // number is sent exactly as typed.
        assertEquals("2", sent.get("region_id").getAsString());
        assertEquals("21", sent.get("city_id").getAsString());
        assertEquals("0512345678", sent.get("receiver_mobile").getAsString());
    }

    /**
     * From the services list, Save plus confirm posts the conversion at once and returns to
     * ServicesFragment. A second try is refused. The accreditation service's request list then
     * shows the request Under review and hides Add.
     */
    @Test
    public void convertClassificationIsSentAfterConfirmAndShowsInItsRequests() {
        eServices(NID);
        tapRow(rows(top().getView(), 7), "Convert classification");
        click(R.id.save);
        confirm();
        waitFor(() -> top() instanceof ServicesFragment);
        assertEquals("Your request number 3001 was received.", toast());

        tapRow(rows(top().getView(), 7), "Convert classification");
        click(R.id.save);
        confirm();
        waitFor(() -> OPEN_REFUSED.equals(toast()));
        main.onBackPressed();
        tapRow(rows(top().getView(), 7), "Accreditation");
        tapRow(rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8), "Convert classification");
        assertEquals("Under review", text(rows(top().getView(), 1), 0, R.id.request_status_value));
        assertFalse(view(R.id.add).isShown());
    }

    /**
     * The arbitrators list first shows twenty rows. Scrolling to the end of a short list fetches
     * the next page, which brings it to 25 rows, the last one Badr Al-Omari.
     */
    @Test
    public void arbitratorsListLoadsTheNextPageOnScroll() {
        launch();
        click(R.id.queries);
        click(R.id.arbitrators_list);
        assertTrue(top() instanceof ArbitrationFragment);
        RecyclerView list = rows(top().getView(), 20);
        assertEquals("Ahmed Al-Harbi", text(list, 0, R.id.name));
        // Relaying the list out at 300 pixels makes it shorter than its rows, so scrollBy can
        // reach the end; at the 10000 pixels set by rows nothing would scroll.
        layout(list, 300);
        list.scrollBy(0, 100000);
        idle();
        rows(top().getView(), 25);
        assertEquals("Badr Al-Omari", text(list, 24, R.id.name));
    }

    /**
     * For the NID member, the info container shows degree, start and end dates and name. For the
     * IQAMA member, the server's refusal text appears as a toast with the error card shown and the
     * container hidden.
     */
    @Test
    public void myArbitrationInfoShowsTheArbitratorOrTheServersRefusal() {
        eServices(NID);
        tapRow(rows(top().getView(), 7), "My arbitration");
        waitFor(() -> view(R.id.container).isShown());
        assertEquals("Consultant engineer", this.<TextView>view(R.id.degree).getText().toString());
        assertEquals("1443-01-01", this.<TextView>view(R.id.start_date).getText().toString());
        assertEquals("1446-12-29", this.<TextView>view(R.id.end_date).getText().toString());
        assertEquals("Ahmed Al-Harbi", this.<TextView>view(R.id.name).getText().toString());

        // eServices logs in again and relaunches, which switches member without going through a
        // logout.
        eServices(IQAMA);
        tapRow(rows(top().getView(), 7), "My arbitration");
        waitFor(() -> "You are not registered as an arbitrator.".equals(toast()));
        assertTrue(view(R.id.card_view_error).isShown());
        assertFalse(view(R.id.container).isShown());
    }

    /**
     * With no active network the app sees no connection. The service's list opens with the
     * check-internet card and no rows, and this is checked without waitFor, so it must show at
     * once.
     */
    @Test
    public void withoutNetworkPreviousRequestsShowTheCheckInternetCard() {
        openAccreditation(NID);
        RecyclerView services = rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(services, "Renew membership");
        assertTrue(top() instanceof PreviousOrdersFragment);
        assertTrue(view(R.id.card_view_error).isShown());
        assertEquals(str(R.string.check_internet), this.<TextView>view(R.id.no_data).getText().toString());
        assertEquals(0, this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount());
    }

    /**
     * The session token is revoked on the server before launch, so the services request is denied.
     * The server's authorization message shows as a toast above the error card and an empty list.
     */
    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        String token = loggedInAs(NID);
        server.revokeToken(token);
        launch();
        click(R.id.electronicServices);
        waitFor(() -> "Authorization has been denied for this request.".equals(toast()));
        assertTrue(view(R.id.card_view_error).isShown());
        assertEquals(0, this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount());
    }

    /**
     * Every accreditation request POST route answers with a plain-text 500 page. Each action must
     * toast that page's text and leave the user in place: the delete keeps its row, and every form
     * stays on top.
     */
    @Test
    public void plainTextErrorPagesAreReportedByEveryRequestAndForm() {
        for (String path : new String[]{"ncees-fe", "delete", "renew", "engineer-classification", "renew-and-promotion",
                "update-jawazat", "printing", "convert-classification"}) {
            failWithErrorPage("POST", "api/accreditation/requests/" + path);
        }
        openService(NID, "NCEES FE test");
        rows(top().getView(), 1);
        click(R.id.add);
        confirm();
        waitForErrorToast();

        main.onBackPressed();
        tapRow(rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8), "Renew membership");
        // This list is reached through the accreditation tab shown again after back, not through
        // openService, so the app isn't relaunched.
        RecyclerView list = rows(top().getView(), 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        idle();
        confirm();
        waitForErrorToast();
        assertEquals(1, list.getAdapter().getItemCount());

        // Add on the same list opens the renew form, where the NID member's birthday field is
        // used.
        click(R.id.add);
        click(R.id.duration);
        ShadowDialog.getLatestDialog().findViewById(R.id.one_year).performClick();
        idle();
        pickHijri(R.id.birthday, 5, 3, 1400);
        saveFails(RenewMembershipFragment.class);

        openForm(NID, "Upgrade classification", UpgradeMembershipFragment.class);
        click(R.id.degree_level);
        pickFromList("dialog_district", 4, "Engineer");
        saveFails(UpgradeMembershipFragment.class);

        openForm(NID, "Renew and promote membership", RenewAndPromotionMembershipFragment.class);
        click(R.id.degree_level);
        pickFromList("dialog_district", 4, "Engineer");
        pickHijri(R.id.birthday, 20, 7, 1405);
        saveFails(RenewAndPromotionMembershipFragment.class);

        openForm(IQAMA, "Update passport data", RenewJawazatFragment.class);
        pickHijri(R.id.date, 9, 1, 1448);
        saveFails(RenewJawazatFragment.class);

        openForm(NID, "Card printing", PrintingRequestFragment.class);
        this.<EditText>view(R.id.arabic_name).setText("أحمد");
        this.<EditText>view(R.id.english_name).setText("Ahmed");
        this.<EditText>view(R.id.phone_num).setText("0512345678");
        this.<EditText>view(R.id.address).setText("King Fahd Road");
        click(R.id.area_of_reception);
        pickFromList("dialog_district", 3, "Makkah Region");
        click(R.id.city_of_reception);
        pickFromList("dialog_city", 2, "Jeddah");
        click(R.id.save);
        confirm();
        waitForErrorToast();
        assertTrue(top() instanceof PrintingRequestFragment);

        // eServices relaunches the app, leaving the printing form behind to reach convert
        // classification from the services list.
        eServices(NID);
        tapRow(rows(top().getView(), 7), "Convert classification");
        click(R.id.save);
        confirm();
        waitForErrorToast();
        assertTrue(top() instanceof ConvertToEngineerFragment);
    }

    /**
     * Each GET route is made to fail before the screen that loads it opens. Each screen must show
     * its error card, toast the error text and hide its loading view.
     */
    @Test
    public void plainTextErrorPagesShowTheErrorCardOfEveryList() {
        launch();
        failWithErrorPage("GET", "api/Arbitration/Search");
        click(R.id.queries);
        click(R.id.arbitrators_list);
        waitForErrorCard(top().getView());

        failWithErrorPage("GET", "api/arbitration/myarbitrationinfo");
        failWithErrorPage("GET", "api/accreditation/bills");
        eServices(NID);
        tapRow(rows(top().getView(), 7), "My arbitration");
        waitForErrorCard(top().getView());
        main.onBackPressed();
        tapRow(rows(top().getView(), 7), "Accreditation");
        waitForErrorCard(tab((AccreditationFragment) top(), BillsFragment.class));

        // The route is given as a pattern with {id} rather than one service's path.
        failWithErrorPage("GET", "api/accreditation/requests/{id}");
        tapRow(rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8), "Renew membership");
        waitForErrorCard(top().getView());

        // The earlier overrides are still in place here, so bills keep failing while the services
        // tab is checked on a fresh launch.
        failWithErrorPage("GET", "api/accreditation/services");
        openAccreditation(NID);
        waitForErrorCard(tab((AccreditationFragment) top(), AccreditationServicesFragment.class));

        failWithErrorPage("GET", "api/engineer/sections");
        eServices(NID);
        waitForErrorCard(top().getView());
    }

    /**
     * First, an empty sections array makes e-services show the about_council_error card with
     * loading hidden. Then the services and bills answers are held until the user has backed out
     * of accreditation, and those late empty answers must leave ServicesFragment on top.
     */
    @Test
    public void emptyListsShowTheirCardAlsoWhenTheyArriveAfterTheUserLeft() throws Exception {
        JsonObject data = server.data("membership");
        JsonArray sections = data.getAsJsonArray("sections");
        // data is the server's own JSON, so replacing sections changes what the next request
        // returns; the saved array is put back before the second part.
        data.add("sections", new JsonArray());
        eServices(NID);
        waitFor(() -> view(R.id.card_view_error).isShown());
        assertEquals(str(R.string.about_council_error), this.<TextView>view(R.id.no_data).getText().toString());
        assertFalse(view(R.id.loading).isShown());

        data.add("sections", sections);
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        for (String path : new String[]{"api/accreditation/services", "api/accreditation/bills"}) {
            // Each handler blocks on the latch for up to ten seconds, so the app's requests stay
            // open until left.countDown() runs; answered counts the replies actually returned.
            server.override("GET", path, true, req -> {
                left.await(10, TimeUnit.SECONDS);
                answered.incrementAndGet();
                return ApiServer.Reply.ok(new JsonArray());
            });
        }
        eServices(NID);
        tapRow(rows(top().getView(), 7), "Accreditation");
        // Lays out the accreditation screen so the pager makes its tabs before the user leaves.
        layout(top().getView(), 1920);
        main.onBackPressed();
        idle();
        left.countDown();
        waitFor(() -> answered.get() == 2);
        // settle gives the late answers time to reach the app before the final check.
        settle();
        assertTrue(top() instanceof ServicesFragment);
    }

    /**
     * The first search is held until the user has left the arbitrators screen, later calls get
     * pages, and call 3 fails with a 500 page. After the load-more progress hides, scrolling again
     * must ask once more and bring the list to 25.
     */
    @Test
    public void arbitratorsSurviveALateAnswerAndAskAgainAfterAFailedPage() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger calls = new AtomicInteger();
        server.override("GET", "api/Arbitration/Search", false, req -> {
            int call = calls.incrementAndGet();
            if (call == 1) {
                left.await(10, TimeUnit.SECONDS);
            } else if (call == 3) {
                return ApiServer.Reply.text(500, ERROR);
            }
            JsonArray all = server.data("membership").getAsJsonArray("arbitrators");
            JsonArray page = new JsonArray();
            // Pages are 1-based and twenty long: page 1 covers indices 0 to 19, and page 2 covers
            // 20 up to min(size, 40), which is five items when the data holds 25.
            for (int i = (req.intQuery("page", 1) - 1) * 20; i < Math.min(all.size(), req.intQuery("page", 1) * 20); i++) {
                page.add(all.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("arbitrations", page);
            return ApiServer.Reply.ok(reply);
        });
        launch();
        click(R.id.queries);
        click(R.id.arbitrators_list);
        main.onBackPressed();
        idle();
        left.countDown();
        // calls rises before the latch wait, so this confirms the held request reached the
        // handler; settle then lets its late answer arrive after back.
        waitFor(() -> calls.get() == 1);
        settle();

        click(R.id.arbitrators_list);
        RecyclerView list = rows(top().getView(), 20);
        layout(list, 300);
        list.scrollBy(0, 100000);
        View progress = main.findViewById(R.id.load_more_progress);
        // Call 3 is the failing next-page request; the progress view going GONE shows the app has
        // finished handling that failure.
        waitFor(() -> calls.get() == 3 && progress.getVisibility() == View.GONE);
        // Scrolling up a little and down again is a fresh scroll to the end, which must ask for
        // the page again and succeed.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idle();
        rows(top().getView(), 25);
    }

    /**
     * A push with this ActionID arrives while nobody is logged in. Tapping its snackbar opens the
     * request list, which shows its error card and no Add button.
     */
    @Test
    public void aRequestsPushOpenedWithoutLoginOffersNoAddButton() {
        launch();
        Map<String, String> data = new HashMap<>();
        data.put("ActionID", "100010010");
        data.put("MessageTitle", "FE test");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
        ((View) main.findViewById(android.support.design.R.id.snackbar_text).getParent().getParent()).performClick();
        idle();
        assertTrue(top() instanceof PreviousOrdersFragment);
        assertTrue(view(R.id.card_view_error).isShown());
        assertFalse(view(R.id.add).isShown());
    }

    // ---- helpers ----

    /** Makes the route answer with a web server's plain-text error page. */
    private void failWithErrorPage(String method, String pattern) {
        server.override(method, pattern, false, req -> ApiServer.Reply.text(500, ERROR));
    }

    /** Waits for the error page's status text to show as a toast, then clears the toasts. */
    private void waitForErrorToast() {
        waitFor(() -> ERROR.equals(toast()));
        // Reset so the next waitForErrorToast can't pass on this same toast.
        ShadowToast.reset();
    }

    /** Waits for the screen's error card and the error page's status text as a toast. */
    private void waitForErrorCard(View screen) {
        // Both conditions share one wait, since the card and the toast may appear in either order.
        waitFor(() -> screen.findViewById(R.id.card_view_error).getVisibility() == View.VISIBLE && ERROR.equals(toast()));
        ShadowToast.reset();
        // Checked after the wait: a failed load must also hide the loading view.
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    /**
     * Taps Save on a filled form, waits for the error toast and requires the same form class on
     * top, so a failed save must not move to the request list.
     */
    private void saveFails(Class<? extends Fragment> form) {
        click(R.id.save);
        waitForErrorToast();
        assertEquals(form, top().getClass());
    }

    /** Idles for half a second, so that answers already sent reach the app. */
    private void settle() throws InterruptedException {
        // Loops idle every 10 ms for half a second of wall time rather than idling once, because
        // answers arrive asynchronously and may land at any point in that window.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
    }

    /** Logs in as the member, launches the app and opens e-services from the home tile. */
    private void eServices(String user) {
        loggedInAs(user);
        launch();
        click(R.id.electronicServices);
        // loggedInAs has already made a session, so the tile leads straight to ServicesFragment
        // rather than to the login screen.
        assertTrue(top() instanceof ServicesFragment);
    }

    /**
     * Like eServices, then taps the Accreditation row, which requires the services list to hold
     * exactly seven rows.
     */
    private void openAccreditation(String user) {
        eServices(user);
        tapRow(rows(top().getView(), 7), "Accreditation");
        assertTrue(top() instanceof AccreditationFragment);
    }

    /** Opens the previous requests of the accreditation service with this English name. */
    private void openService(String user, String service) {
        openAccreditation(user);
        tapRow(rows(tab((AccreditationFragment) top(), AccreditationServicesFragment.class), 8), service);
        assertTrue(top() instanceof PreviousOrdersFragment);
        // The list's title must equal the English service name, which also confirms the right row
        // was tapped.
        assertEquals(service, this.<TextView>view(R.id.title).getText().toString());
    }

    /**
     * Opens the service's request list, taps Add and requires the given form class on top.
     */
    private void openForm(String user, String service, Class<? extends Fragment> form) {
        openService(user, service);
        click(R.id.add);
        assertEquals(form, top().getClass());
    }

    /** The view of the pager's tab fragment of this type, once the pager has made it. */
    private View tab(AccreditationFragment parent, Class<? extends Fragment> type) {
        // The parent is laid out at 1080 by 1920 and idled first; the AssertionError means the
        // pager made no child of that type.
        layout(parent.getView(), 1920);
        idle();
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The list under root once it holds count rows, laid out so every row has a holder. */
    private RecyclerView rows(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Waits for the exact count rather than a minimum, so a list that ends with a different
        // number of rows fails the wait.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The 10000-pixel height gives every row of these lists a view holder, since
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out.
        layout(list, 10000);
        return list;
    }

    /**
     * Uses EXACTLY specs at a fixed 1080-pixel width and the given height, so the layout doesn't
     * depend on Robolectric's screen size.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * The row must already have a holder, as rows() ensures, or this throws a
     * NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Taps the first row whose title equals the text exactly, then idles so the click's navigation
     * completes; fails the test if no row matches.
     */
    private void tapRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, R.id.title).equals(title)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return;
            }
        }
        fail("no row " + title);
    }

    /** Taps the yes button of the confirm dialog on screen. */
    private void confirm() {
        // The latest dialog must still be showing, so a dismissed earlier dialog fails here
        // instead of having a stale button tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_yes).performClick();
        idle();
    }

    /** Picks the row with this text in the list dialog shown under tag, once it holds count rows. */
    private void pickFromList(String tag, int count, String text) {
        // Idle first so the click that opens the dialog has added its fragment.
        idle();
        // These list dialogs are framework android.app.DialogFragment instances found in the
        // activity's framework fragment manager, unlike the support DialogFragment of the Hijri
        // picker.
        android.app.DialogFragment dialog = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        RecyclerView list = rows(dialog.getView(), count);
        for (int i = 0; i < count; i++) {
            // Compares the office_category_item text of each of the count rows and clicks the
            // first exact match.
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.office_category_item);
            if (row.getText().toString().equals(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        fail("no item " + text);
    }

    /** Taps the date field and sets the Hijri date dialog's pickers to day, month (1-12) and year, then OK. */
    private void pickHijri(int field, int day, int month, int year) {
        click(field);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HijriDatePickerDialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        // The pickers are used in view order: index 2 is taken as the year, 1 as the month and 0
        // as the day.
        pickers.get(2).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(0).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first walk that adds NumberPickers in child order; it doesn't descend into a
     * NumberPicker, so its own inner views are never added.
     */
    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /**
     * Maps a 1-based month to hijri_monthes, so month 3 reads index 2.
     */
    private String month(int month) {
        return main.getResources().getStringArray(R.array.hijri_monthes)[month - 1];
    }

    /**
     * Resolves the string in the activity's resources, so expected texts follow the app's current
     * locale.
     */
    private String str(int id) {
        return main.getString(id);
    }

    /** The member's requests of one service as the server holds them. */
    private JsonArray serverRequests(String user, String service) {
        // The requests object is keyed by member ID, then by service name.
        JsonObject own = server.data("membership").getAsJsonObject("requests").getAsJsonObject(user);
        // A member or service without an entry gives an empty array, so a count of 0 holds before
        // anything is stored.
        return own != null && own.has(service) ? own.getAsJsonArray(service) : new JsonArray();
    }

    /** What the form sent for the member's request at this index of the service's list. */
    private JsonObject details(String user, String service, int index) {
        // Throws if index is past the stored requests, so the index must match how many requests
        // the member already had.
        return serverRequests(user, service).get(index).getAsJsonObject().getAsJsonObject("details");
    }
}
