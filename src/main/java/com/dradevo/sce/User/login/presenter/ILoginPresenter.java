package com.dradevo.sce.User.login.presenter;

import com.dradevo.sce.models.FCM.FCMModel;

/**
 * Login and push-token calls; results come back through ILoginView.
 */
public interface ILoginPresenter {
    /**
     * Each call ends in either onGetTokenSuccess or onGetTokenFail.
     */
    void getUserToken(String userName, String password);

    void sendFirebaseTokenToServer(String lang, String accessToken, FCMModel fcmModel);
}
