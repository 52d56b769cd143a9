/*
 * Sends the current and new password through the shared Retrofit methods and reports back to the
 * view on the callback thread. The result is the response body on HTTP 200; otherwise it is a
 * failure message taken from the server's error body, the HTTP reason phrase or the thrown error.
 */
package com.dradevo.sce.updateProfile.updatePassword.presenter;

import com.dradevo.sce.SceApplication;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the password change and passes the outcome to the view.
 */
public class UpdatePasswordPresenter implements IUpdatePasswordPresenter {

    /**
     * Receives every outcome of the request and is held for as long as the presenter lives.
     */
    private IUpdatePasswordView iUpdatePasswordView;

    public UpdatePasswordPresenter(IUpdatePasswordView iUpdatePasswordView) {
        this.iUpdatePasswordView = iUpdatePasswordView;
    }

    @Override
    public void onUpdatePassword(String lang, String token, String currentPassword, String newPassword) {
        // The call is enqueued, so this method returns at once and the view hears back later
        // through one of the two callbacks.
        SceApplication.getRetrofitMethods().updatePassword(lang, token, currentPassword, newPassword).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 counts as success; a 201 with no error body falls to the last
                // branch and reports response.message().
                if (response.code() == 200) {
                    iUpdatePasswordView.onUpdatePasswordSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body can be read only once; if it is not JSON or has no
                        // "Message" key, the catch falls back to the HTTP reason phrase.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iUpdatePasswordView.onUpdatePasswordFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iUpdatePasswordView.onUpdatePasswordFailed(response.message());
                    }
                } else {
                    iUpdatePasswordView.onUpdatePasswordFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    // String.valueOf turns a null message into "null", so contains never throws.
                    // The cause's message is checked for the unreachable network, but the outer
                    // message is checked for timeouts.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iUpdatePasswordView.onUpdatePasswordFailed("400");
                    } else {
                        iUpdatePasswordView.onUpdatePasswordFailed(t.getMessage());
                    }
                } else {
                    iUpdatePasswordView.onUpdatePasswordFailed(t.getMessage());
                }
            }
        });
    }
}
