/*
 * Runs one fingerprint authentication and reacts to its outcome. The caller builds the handler
 * with a cancellation signal and a dialog, then calls startAuth. That call returns silently unless
 * the fingerprint permission is granted; otherwise the system reports back through the overridden
 * callbacks. Errors, failed attempts and help hints appear as long toasts. Success starts a login
 * with the username and password read from the cache and switches the dialog to its loading state.
 */
package com.dradevo.sce.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.dradevo.sce.CustomViews.FingerprintDialog;
import com.dradevo.sce.Utils.cache.CacheUtils;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;

    private CancellationSignal cancellationSignal;
    private FingerprintDialog fingerprintDialog;


    public FingerprintHandler(Context mContext,CancellationSignal cancellationSignal, FingerprintDialog fingerprintDialog) {
        context = mContext;
        this.cancellationSignal = cancellationSignal;
        this.fingerprintDialog=fingerprintDialog;
    }


    public void startAuth(FingerprintManager manager,
                          FingerprintManager.CryptoObject cryptoObject) {

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The stored signal lets its owner cancel the scan. A null handler means the framework
        // delivers callbacks on its default handler.
        manager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId,
                                      CharSequence errString) {
        // A cancellation, such as one triggered through the signal, produces no toast.
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
            Toast.makeText(context,
                    "Authentication error\n" + errString,
                    Toast.LENGTH_LONG).show();

    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(context,
                "Authentication failed",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId,
                                     CharSequence helpString) {
        Toast.makeText(context,
                "Authentication help\n" + helpString,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {

            // Relies on credentials having been cached earlier. getUserCredentials returns null
            // when none are stored, and this line would then throw.
            fingerprintDialog.iLoginPresenter.getUserToken(CacheUtils.getInstance(context).getUserCredentials().getUserName(),CacheUtils.getInstance(context).getUserCredentials().getPassword());
            fingerprintDialog.showLoading();

    }
}
