/*
 * On API 23 and up, fingerprint listening starts each time the dialog resumes and is cancelled
 * when it pauses. The sensor request carries a cipher built around a newly generated key-store
 * key, or nothing if that setup fails. The dialog also serves as the login view for its own
 * LoginPresenter, and the handler is given this dialog. A successful token is posted on the
 * default EventBus before the dialog closes. A failure hides the spinner and shows a toast.
 */
package com.dradevo.sce.CustomViews;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dradevo.sce.R;
import com.dradevo.sce.User.login.presenter.ILoginPresenter;
import com.dradevo.sce.User.login.presenter.ILoginView;
import com.dradevo.sce.User.login.presenter.LoginPresenter;
import com.dradevo.sce.Utils.FingerprintHandler;
import com.dradevo.sce.models.UserModel.LoginModel;

import org.greenrobot.eventbus.EventBus;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Waits for a fingerprint while shown; FingerprintHandler then logs in again with the cached
 * credentials through iLoginPresenter, and a good login is posted on EventBus as a LoginModel for
 * LoginFragment.
 */
public class FingerprintDialog extends DialogFragment implements ILoginView {

    /**
     * Alias for the key; every cryptoObject call generates a key under this same alias.
     */
    private static final String KEY_NAME = "sce_fingerprint_key";

    /**
     * Built by the field initializer, so the presenter exists from construction and already holds
     * this dialog as its view.
     */
    public ILoginPresenter iLoginPresenter = new LoginPresenter(this);

    /**
     * Replaced on every resume; onPause cancels whichever one is current.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Set in onCreateView; showLoading and onGetTokenFail expect the view to exist.
     */
    private View loading;

    public FingerprintDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        loading = view.findViewById(R.id.loading);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // FingerprintManager exists only from API 23, so on older devices the dialog shows but
        // never listens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cancellationSignal = new CancellationSignal();
            // getContext is available here because onResume only runs while the dialog is
            // attached.
            FingerprintManager fingerprintManager = getContext().getSystemService(FingerprintManager.class);
            new FingerprintHandler(getContext(), cancellationSignal, this).startAuth(fingerprintManager, cryptoObject());
        }
    }

    /**
     * Dismissing the dialog (or leaving the screen) stops listening for a finger.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    /**
     * An AES cipher whose key needs the user's fingerprint; null where the Android key store can't
     * be had, and the sensor is then asked without a crypto object.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private FingerprintManager.CryptoObject cryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A null parameter is enough to open the Android key store, which needs no file or
            // password.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Requiring user authentication ties the key to the fingerprint check, so the cipher
            // becomes usable only through the sensor.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Encrypt mode needs no IV from the caller; the cipher chooses one itself.
            cipher.init(Cipher.ENCRYPT_MODE, keyGenerator.generateKey());
            return new FingerprintManager.CryptoObject(cipher);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only shows the spinner; onGetTokenFail is the place in this class that hides it again.
     */
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetTokenSuccess(LoginModel loginModel) {
        // Anything subscribed to LoginModel on the default bus receives the result before the
        // dialog goes away.
        EventBus.getDefault().post(loginModel);
        // Avoids the exception a plain dismiss throws when the result arrives after the activity
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetTokenFail(String error) {
        // A failure that arrives after the dialog has been removed is ignored, since getContext
        // and getString need an attached fragment.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            // The exact error text "400" is replaced by the check-internet string; any other error
            // is shown as it was received.
            Toast.makeText(getContext(), "400".equals(error) ? getString(R.string.check_internet) : error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSendFCMSuccess(String msg) {
    }
}
