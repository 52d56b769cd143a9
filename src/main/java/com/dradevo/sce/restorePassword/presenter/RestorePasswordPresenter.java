/*
 * Sends a RestorePasswordModel through the Retrofit interface from SceApplication and makes
 * exactly one view call per reply. On HTTP 200 it passes the body. Otherwise the failure text is,
 * in order: the "Message" field of a JSON error body, then the HTTP reason phrase. Transport
 * errors that look like no network or a timeout are reported as the string "400".
 */
package com.dradevo.sce.restorePassword.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.restorePassword.RestorePasswordModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the password restore request and passes the server's message to the view.
 */
public class RestorePasswordPresenter implements IRestorePasswordPresenter {

    private IRestorePasswordView iRestorePasswordView;

    public RestorePasswordPresenter(IRestorePasswordView iRestorePasswordView) {
        this.iRestorePasswordView = iRestorePasswordView;
    }

    @Override
    public void restorePassword(RestorePasswordModel model) {
        SceApplication.getRetrofitMethods().restorePassword(model).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 counts as success; any other 2xx code falls through to the
                // error branches.
                if (response.code() == 200) {
                    iRestorePasswordView.onRestorePasswordSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // errorBody().string() consumes the body. If it is not JSON or lacks
                        // "Message", the catch falls back to the reason phrase.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iRestorePasswordView.onRestorePasswordFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iRestorePasswordView.onRestorePasswordFailed(response.message());
                    }
                } else {
                    iRestorePasswordView.onRestorePasswordFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    // String.valueOf turns a null message into "null" instead of throwing. This
                    // test runs only when t has a cause: the cause's message is checked for the
                    // network text, and t's own message for the timeout texts.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRestorePasswordView.onRestorePasswordFailed("400");
                    } else {
                        iRestorePasswordView.onRestorePasswordFailed(t.getMessage());
                    }
                } else {
                    iRestorePasswordView.onRestorePasswordFailed(t.getMessage());
                }
            }
        });
    }
}
