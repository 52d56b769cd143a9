package com.dradevo.sce.User.login.presenter;

import com.dradevo.sce.models.UserModel.LoginModel;

/**
 * Callbacks of ILoginPresenter; a failure of "400" means no network.
 */
public interface ILoginView {
    void onGetTokenSuccess(LoginModel loginModel);

    void onGetTokenFail(String error);

    /**
     * Called only on HTTP 200; msg is the reason phrase.
     */
    void onSendFCMSuccess(String msg);
}
