/*
 * Wraps two asynchronous calls on the shared Retrofit API: a login whose result reaches the view
 * as a LoginModel or an error text, and the push-token upload, whose success alone is reported.
 * Login errors prefer the server's JSON Message field, then the HTTP reason phrase.
 * Network-unreachable and timeout failures are collapsed to "400".
 */
package com.dradevo.sce.User.login.presenter;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.FCM.FCMModel;
import com.dradevo.sce.models.UserModel.LoginModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in for a token and sends the push token, passing each outcome to the view.
 */
public class LoginPresenter implements ILoginPresenter {

    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    @Override
    public void getUserToken(String userName, String password) {
        // The request language is taken from MainActivity at call time, not passed in, unlike
        // sendFirebaseTokenToServer.
        SceApplication.getRetrofitMethods().doLoginAndGetToken(MainActivity.getLanguage(), userName, password).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Only HTTP 200 is success; any other code is reported as a failure.
                if (response.code() == 200) {
                    iLoginView.onGetTokenSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // A non-JSON error body, or one without Message, lands in the catch and
                        // falls back to the reason phrase, e.g. "Unauthorized" for a 401 that
                        // returns plain text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iLoginView.onGetTokenFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iLoginView.onGetTokenFail(response.message());
                    }
                } else {
                    iLoginView.onGetTokenFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                if (t.getCause() != null) {
                    // Unreachable network is detected on the cause, timeouts on the throwable's
                    // own message; String.valueOf guards against null messages.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iLoginView.onGetTokenFail("400");
                    } else {
                        iLoginView.onGetTokenFail(t.getMessage());
                    }
                } else {
                    // Without a cause, even a timeout passes its raw message instead of "400".
                    iLoginView.onGetTokenFail(t.getMessage());
                }
            }
        });
    }

    @Override
    public void sendFirebaseTokenToServer(String lang, String accessToken, FCMModel fcmModel) {
        SceApplication.getRetrofitMethods().sendFCMToken(lang, accessToken, fcmModel).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The view has no failure callback for the push token.
                if (response.code() == 200) {
                    // The body is Void, so the HTTP reason phrase is what the view receives.
                    iLoginView.onSendFCMSuccess(response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
