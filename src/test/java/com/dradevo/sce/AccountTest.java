/*
 * Covers the account flows end to end through the user tab: login, fingerprint login, password
 * restore and change, and viewing and editing the profile and photo. Tests type into fields and
 * tap buttons. The tests override stub server routes to inject refusals or delays, then read
 * toasts, the fragment on top, the cache and the server's member data. offline(true) saves the
 * active network in the shared field, and offline(false) restores it, so every offline(false) must
 * follow an offline(true) in the same test; otherwise null is set and the app stays offline. Photo
 * tests simulate the gallery and crop activities by handing their results back to the main
 * activity.
 */
package com.dradevo.sce;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dradevo.sce.CustomViews.FingerprintDialog;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.User.profile.ViewProfileFragment;
import com.dradevo.sce.restorePassword.RestorePasswordFragment;
import com.dradevo.sce.updateProfile.UpdateProfileFragment;
import com.dradevo.sce.updateProfile.updatePassword.UpdatePasswordFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs: login (also by fingerprint), restoring and changing the password, and viewing and
 * updating the profile with its photo, driven from the user tab against the API stand-in.
 */
public class AccountTest extends AppTest {
    private static final String NID = "1012345678";
    private static final String IQAMA = "2098765432";
    /**
     * The refusal text the server returns for wrong credentials, which the login screen shows as a
     * toast.
     */
    private static final String WRONG = "The user name or password is incorrect.";
    /**
     * The network info saved by offline(true) and restored by offline(false).
     */
    private NetworkInfo network;

    @Test
    public void loginShowsTheProfileAndCachesTheCredentials() {
        launch();
        openUserTab();
        assertTrue(top() instanceof LoginFragment);
        logIn(NID, "secret1");
        waitForProfile("Ahmed Saleh Alharbi");
        assertNotNull(cache().getToken());
        // A successful login stores the token, the typed password, the email and the phone number
        // in the cache.
        assertEquals("secret1", cache().getUserCredentials().getPassword());
        assertEquals("ahmed@example.com", cache().getEmail());
        assertEquals("0551234567", cache().getPhoneNumber());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        launch();
        openUserTab();
        // With both fields empty, enter_username is shown; with the username only, enter_password
        // is shown.
        click(R.id.login);
        assertEquals(str(R.string.enter_username), toast());
        type(R.id.username, NID);
        click(R.id.login);
        assertEquals(str(R.string.enter_password), toast());
        // The wrong password is refused: the screen stays on login, the password field is cleared
        // and no token is cached.
        logIn(NID, "secret2");
        waitFor(() -> WRONG.equals(toast()));
        assertTrue(top() instanceof LoginFragment);
        assertEquals("", text(R.id.password));
        assertNull(cache().getToken());
        // A plain-text 502 body is shown as-is as the toast, and still no token is stored.
        server.override("GET", "api/engineer/token", false, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        logIn(NID, "secret1");
        waitFor(() -> "Bad Gateway".equals(toast()));
        assertNull(cache().getToken());
    }

    @Test
    public void fingerprintLogsInAgainWithTheSavedCredentials() {
        // A secure keyguard, detected hardware, one enrolled fingerprint and the permission are
        // all set before launch, so the app offers fingerprint login.
        Context app = RuntimeEnvironment.getApplication();
        ((ShadowKeyguardManager) Shadow.extract(app.getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        launch();
        openUserTab();
        logIn(IQAMA, "secret2");
        waitForProfile("Omar Khalid Hassan");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick(); // "use your fingerprint?"
        logOut();
        openUserTab();
        // After logout, opening the user tab shows the dialog tagged "fingerprint" in place of the
        // login form.
        FingerprintDialog dialog = (FingerprintDialog) main.getSupportFragmentManager().findFragmentByTag("fingerprint");
        assertTrue(dialog.isResumed());
        // A successful scan logs in with the saved credentials, and the dialog is removed.
        sensor.authenticationSucceeds();
        waitForProfile("Omar Khalid Hassan");
        assertNotNull(cache().getToken());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fingerprint"));
    }

    @Test
    public void aLoginAnsweredAfterTheUserLeftTheScreenStillLogsIn() {
        CountDownLatch left = new CountDownLatch(1);
        // The answer is held until the latch opens, then built from a freshly issued token and the
        // member's IdentityType.
        server.override("GET", "api/engineer/token", false, req -> {
            left.await();
            JsonObject login = new JsonObject();
            login.addProperty("AccessToken", server.issueToken(NID));
            login.addProperty("IdentityType", member(NID).get("IdentityType").getAsString());
            return ApiServer.Reply.ok(login);
        });
        launch();
        openUserTab();
        type(R.id.username, NID);
        type(R.id.password, "secret1");
        view(R.id.login).performClick();
        // The user switches to the home tab before the answer arrives.
        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the login screen has faded out
        left.countDown();
        // The late answer is still cached, so the user tab then shows the profile without logging
        // in again.
        waitFor(() -> cache().getToken() != null);
        openUserTab();
        waitForProfile("Ahmed Saleh Alharbi");
    }

    @Test
    public void restorePasswordSendsTheLinkAndGoesBackToLogin() {
        launch();
        openUserTab();
        click(R.id.Forget_password);
        assertTrue(top() instanceof RestorePasswordFragment);
        type(R.id.email, "omar@example.com");
        click(R.id.restore_password);
        waitFor(() -> top() instanceof LoginFragment);
        assertEquals(str(R.string.restore_password_success), toast());
    }

    @Test
    public void restorePasswordChecksTheEmailAndTheNetworkAndShowsTheServersRefusal() {
        launch();
        openUserTab();
        click(R.id.Forget_password);
        // "omar@example" fails the local format check and shows a toast; the next address reaches
        // the server, which refuses it.
        type(R.id.email, "omar@example");
        click(R.id.restore_password);
        assertEquals(str(R.string.invalid_email_format), toast());
        type(R.id.email, "nobody@example.com");
        click(R.id.restore_password);
        waitFor(() -> "No member is registered with this email.".equals(toast()));
        server.override("POST", "api/engineer/forgetpasswordemailactivation", false, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        click(R.id.restore_password);
        waitFor(() -> "Bad Gateway".equals(toast()));
        // Offline, the request is blocked with check_internet and the screen stays put.
        offline(true);
        type(R.id.email, "omar@example.com");
        click(R.id.restore_password);
        assertEquals(str(R.string.check_internet), toast());
        assertTrue(top() instanceof RestorePasswordFragment);
    }

    @Test
    public void profileShowsTheLoggedInMemberWithThePhoto() {
        loggedInAs(IQAMA);
        launch();
        openUserTab();
        waitForProfile("Omar Khalid Hassan");
        assertTrue(text(R.id.membership_number).contains("200871"));
        assertEquals("omar@example.com", text(R.id.email));
        assertEquals("966501112233", text(R.id.phone_num));
        // The profile photo is requested at version 1 of the member's photo route.
        waitFor(() -> images.contains(photoUrl(IQAMA, 1)));
    }

    @Test
    public void profileWithoutNetworkSaysSoAndAnExpiredTokenShowsLogin() {
        String token = loggedInAs(NID);
        offline(true);
        launch();
        openUserTab();
        assertEquals(str(R.string.check_internet), toast());
        offline(false);
        // With the network back and the token revoked, loading the profile returns the user to
        // login and clears the cached token.
        server.revokeToken(token);
        main.findViewById(R.id.tab_home).performClick();
        openUserTab();
        waitFor(() -> top() instanceof LoginFragment);
        assertNull(cache().getToken());
    }

    @Test
    public void updateProfileSavesEmailAndPhoneAndTheProfileShowsThem() {
        openUpdateProfile(NID, "Ahmed Saleh Alharbi");
        assertEquals("ahmed@example.com", text(R.id.email));
        type(R.id.email, "a.alharbi@example.com");
        type(R.id.phone_num, "966551234567");
        click(R.id.save);
        waitFor(() -> top() instanceof ViewProfileFragment && text(R.id.email).equals("a.alharbi@example.com"));
        assertEquals("966551234567", text(R.id.phone_num));
        assertEquals("Your mobile number and email have been updated.", toast());
        // The server's stored member record holds the new mobile number.
        assertEquals("966551234567", member(NID).get("Mobile").getAsString());
    }

    @Test
    public void updateProfileChecksItsFieldsAndPhotoAndShowsTheServersRefusal() {
        openUpdateProfile(NID, "Ahmed Saleh Alharbi");
        // Saving unchanged fields is refused with no_changes.
        click(R.id.save);
        assertEquals(str(R.string.no_changes), toast());
        type(R.id.email, "ahmed@");
        click(R.id.save);
        assertEquals(str(R.string.invalid_email_format), toast());
        type(R.id.email, "ahmed@example.com");
        // "0651234567" fails with mobile_num_error, while "0551234567" passes and the request
        // reaches the server.
        type(R.id.phone_num, "0651234567");
        click(R.id.save);
        assertEquals(str(R.string.mobile_num_error), toast());
        type(R.id.phone_num, "0551234567");
        type(R.id.email, "omar@example.com");
        click(R.id.save);
        waitFor(() -> "This email is used by another member.".equals(toast()));
        // A 299 by 400 image is refused with "not supported dimensions", while 400 by 320 is
        // accepted in the upload test.
        pickPhoto(299, 400);
        assertEquals("not supported dimensions", toast());
        offline(true);
        click(R.id.user_profile);
        assertEquals(str(R.string.check_internet), toast());
        assertTrue(top() instanceof UpdateProfileFragment);
        // None of the refused attempts reached the server's data: the email is unchanged and the
        // photo is still at version 1.
        assertEquals("ahmed@example.com", member(NID).get("Email").getAsString());
        assertEquals(1, member(NID).get("PhotoVersion").getAsInt());

        offline(false);
        server.override("POST", "api/engineer/updatemobileandemail", true, req -> ApiServer.Reply.text(500, "Internal Server Error"));
        type(R.id.email, "a.alharbi@example.com");
        click(R.id.save);
        waitFor(() -> "Internal Server Error".equals(toast()));
        // After the 500 the loading view is hidden again.
        assertFalse(view(R.id.loading).isShown());
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownOnTheProfile() {
        openUpdateProfile(IQAMA, "Omar Khalid Hassan");
        pickPhoto(400, 320);
        click(R.id.save);
        // The upload raises the stored PhotoVersion to 2; reopening the user tab then requests the
        // photo URL with version 2.
        waitFor(() -> member(IQAMA).get("PhotoVersion").getAsInt() == 2 && top() instanceof ViewProfileFragment);
        main.findViewById(R.id.tab_home).performClick();
        openUserTab();
        waitFor(() -> images.contains(photoUrl(IQAMA, 2)));
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        launch();
        openUserTab();
        logIn(NID, "secret1");
        waitForProfile("Ahmed Saleh Alharbi");
        openChangePassword();
        changePassword("secret1", "secret9", "secret9");
        waitFor(() -> top() instanceof UpdateProfileFragment);
        assertEquals("Your password has been changed.", toast());
        logOut();
        openUserTab();
        // After the change, the old password is refused and the new one logs in.
        logIn(NID, "secret1");
        waitFor(() -> WRONG.equals(toast()));
        logIn(NID, "secret9");
        waitForProfile("Ahmed Saleh Alharbi");
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheNetwork() {
        launch();
        openUserTab();
        logIn(NID, "secret1");
        waitForProfile("Ahmed Saleh Alharbi");
        openChangePassword();
        // Each case is asserted right after the tap, with no waitFor. An empty new password gives
        // mandatory_field_error, a wrong old password gives old_pass_validate, a mismatched
        // confirmation gives new_pass_validate, and "abc" gives pass_validate.
        changePassword("secret1", "", "");
        assertEquals(str(R.string.mandatory_field_error), toast());
        changePassword("secret2", "secret9", "secret9");
        assertEquals(str(R.string.old_pass_validate), toast());
        changePassword("secret1", "secret9", "secret8");
        assertEquals(str(R.string.new_pass_validate), toast());
        changePassword("secret1", "abc", "abc");
        assertEquals(str(R.string.pass_validate), toast());
        server.override("POST", "api/engineer/changepassword", true, req -> ApiServer.Reply.text(502, "Bad Gateway"));
        changePassword("secret1", "secret9", "secret9");
        waitFor(() -> "Bad Gateway".equals(toast()));
        offline(true);
        changePassword("secret1", "secret9", "secret9");
        assertEquals(str(R.string.check_internet), toast());
        // Offline, the screen stays on the change-password form, and the server still holds
        // secret1.
        assertTrue(top() instanceof UpdatePasswordFragment);
        assertEquals("secret1", member(NID).get("Password").getAsString());
    }

    // ---- helpers

    private void openUserTab() {
        main.findViewById(R.id.tab_user).performClick();
        idle();
    }

    private void logIn(String userName, String password) {
        type(R.id.username, userName);
        type(R.id.password, password);
        click(R.id.login);
    }

    /** What a logout does once the server agrees. */
    private void logOut() {
        // Clears the cached token before the activity returns home, as a logout does once the
        // server has agreed.
        cache().removeOldToken();
        main.logoutAndBackToHome();
        idle();
    }

    private void waitForProfile(String name) {
        waitFor(() -> top() instanceof ViewProfileFragment && text(R.id.name).equals(name));
    }

    private void openUpdateProfile(String member, String name) {
        loggedInAs(member);
        launch();
        openUserTab();
        waitForProfile(name);
        click(R.id.edit_profile);
        assertTrue(top() instanceof UpdateProfileFragment);
    }

    private void openChangePassword() {
        click(R.id.edit_profile);
        click(R.id.change_password);
        assertTrue(top() instanceof UpdatePasswordFragment);
    }

    private void changePassword(String old, String password, String confirmation) {
        type(R.id.old_password, old);
        type(R.id.new_password, password);
        type(R.id.new_password_confirmation, confirmation);
        click(R.id.save);
    }

    /** Taps the photo, picks a width x height image in the gallery and lets the crop screen crop it. */
    private void pickPhoto(int width, int height) {
        // The storage permission is granted first so that the photo tap opens the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.user_profile);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK + " image/*", gallery.intent.getAction() + " " + gallery.intent.getType());
        // Writes a PNG of the requested size to the cache folder and hands its file URI back as
        // the gallery's result.
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // The crop screen started after the pick is run as CropImageActivity, and its result code
        // and intent are fed back to the main activity.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        ShadowActivity cropper = shadowOf(start(CropImageActivity.class, crop.intent));
        shadowOf(main).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        idle();
    }

    private String photoUrl(String member, int version) {
        return server.url() + "api/engineer/photo/" + member + "/" + version;
    }

    /**
     * Looks the member up by UserName in the server's "core" data, so tests can check what the
     * server stored; an AssertionError is thrown if there is no such member.
     */
    private JsonObject member(String userName) {
        for (JsonElement member : server.data("core").getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("UserName").getAsString().equals(userName)) {
                return member.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + userName);
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void offline(boolean offline) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (offline) {
            // The current network is saved only when going offline, so that offline(false) can put
            // it back.
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(offline ? null : network);
    }
}
