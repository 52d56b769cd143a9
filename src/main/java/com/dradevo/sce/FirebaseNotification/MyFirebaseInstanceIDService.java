/*
 * Receives a refreshed push registration token and, when a cached access token exists and
 * notifications are enabled, hands it to a LoginPresenter that posts it to the server with the
 * current app language. The service itself acts as the presenter's view, so the presenter's
 * callbacks land here; only the send-success message is used, and it is logged.
 */
package com.dradevo.sce.FirebaseNotification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.User.login.presenter.ILoginPresenter;
import com.dradevo.sce.User.login.presenter.ILoginView;
import com.dradevo.sce.User.login.presenter.LoginPresenter;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.FCM.FCMModel;
import com.dradevo.sce.models.UserModel.LoginModel;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService implements ILoginView {

    ILoginPresenter iLoginPresenter;

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

        // A new presenter is built on each refresh, with this service passed as its callback view.
        iLoginPresenter = new LoginPresenter(this);
        FCMModel fcmModel = new FCMModel();
        fcmModel.setAppleToken("");
        fcmModel.setFCMToken(token);
        fcmModel.setMobileType(100010001);

        // Nothing is sent while no access token is cached or notifications are switched off; in
        // that case the refreshed token is only logged.
        if(CacheUtils.getInstance(this).getToken() != null && CacheUtils.getInstance(this).getToken().getAccessToken() != null && CacheUtils.getInstance(this).getNotificationState()){
            iLoginPresenter.sendFirebaseTokenToServer(MainActivity.getLanguage(), CacheUtils.getInstance(this).getToken().getAccessToken(), fcmModel);
        }
    }

    /**
     * Left empty: this service uses the presenter only to send the push token, so login callbacks
     * carry nothing for it.
     */
    @Override
    public void onGetTokenSuccess(LoginModel loginModel) {

    }

    @Override
    public void onGetTokenFail(String message) {

    }

    @Override
    public void onSendFCMSuccess(String message) {
        Log.v("fireBaseToken", message);
    }

}
