/*
 * Sends sign-out and notification-status requests through the Retrofit service from SceApplication
 * and reports each outcome to the ILogoutView given at construction. Each method enqueues one
 * asynchronous call. A 200 status leads to the success callback; any other status leads to a
 * failure callback carrying the server's "Message" text or the HTTP status message. Transport
 * failures caused by an unreachable network or a timeout are reported as the fixed string "400"
 * instead of the exception text. Both notification methods report through onGetStatusSuccess and
 * onGetStatusFail, and the isFetch flag tells them apart.
 */
package com.dradevo.sce.MoreSetting.logoutPresenter;

import android.support.annotation.NonNull;

import com.dradevo.sce.SceApplication;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutPresenter implements ILogoutPresenter {
    /**
     * Every response and failure callback below reports to this view.
     */
    private ILogoutView iLogoutView;

    public LogoutPresenter( ILogoutView iLogoutView) {
        this.iLogoutView = iLogoutView;
    }

    @Override
    public void onLogout(String language, String accessToken, String fcmToken) {
        // enqueue returns at once; Retrofit later calls onResponse or onFailure, on Android's main
        // thread by default.
        SceApplication.getRetrofitMethods().logoutMember(language, accessToken, fcmToken).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Only exactly 200 counts as success. Another 2xx code such as 204 has no error
                // body, so it reaches the last branch and becomes onLogoutFailed with the status
                // message.
                if (response.code() == 200) {
                    // response.message() is the HTTP reason phrase, for example "OK", not text
                    // from the response body.
                    iLogoutView.onLogoutSuccess(response.message());
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        // The error body is read as JSON with a "Message" field; if it is not JSON
                        // or lacks that field the view is told the status message instead.
                        jObjError = new JSONObject(response.errorBody().string());
                        iLogoutView.onLogoutFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iLogoutView.onLogoutFailed(response.message());
                    }
                } else {
                    iLogoutView.onLogoutFailed(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // A null message reads as "null" here; the timeout check reads the outer
                // throwable's message, not the cause's.
                if (t.getCause() != null) {
                    // Example: a failure whose cause says "Network is unreachable" gives "400", as
                    // does an outer message containing "timeout". Any other message is passed on
                    // as it is. A throwable with no cause also passes its message through, even a
                    // timeout.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iLogoutView.onLogoutFailed("400");
                    else
                        iLogoutView.onLogoutFailed(t.getMessage());
                } else
                    iLogoutView.onLogoutFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getNotificationStatus(String language, String accessToken) {
        SceApplication.getRetrofitMethods().getNotificationStatus(language, accessToken).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                if (response.code() == 200) {
                    // isFetch true marks this as a read of the current setting. The Boolean body
                    // is unboxed into the view's boolean parameter, so a 200 response must carry a
                    // body.
                    iLogoutView.onGetStatusSuccess(response.body(), true);
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        // Same error-body rule as in onLogout: the server's "Message" text, or the
                        // status message if the body is not JSON or lacks that field.
                        jObjError = new JSONObject(response.errorBody().string());
                        iLogoutView.onGetStatusFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iLogoutView.onGetStatusFail(response.message());
                    }
                } else {
                    iLogoutView.onGetStatusFail(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                // Same mapping of unreachable-network and timeout failures to "400" as in
                // onLogout.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iLogoutView.onGetStatusFail("400");
                    else
                        iLogoutView.onGetStatusFail(t.getMessage());
                } else
                    iLogoutView.onGetStatusFail(t.getMessage());
            }
        });
    }

    @Override
    public void changeNotificationStatus(String language, String accessToken, boolean isEnabled) {
        // The server's answer to a change is reported through the same success and fail callbacks
        // used for a read.
        SceApplication.getRetrofitMethods().changeNotificationStatus(language, accessToken, isEnabled).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                if (response.code() == 200) {
                    // isFetch false marks the value as the result of a change rather than a read.
                    iLogoutView.onGetStatusSuccess(response.body(), false);
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        iLogoutView.onGetStatusFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iLogoutView.onGetStatusFail(response.message());
                    }
                } else {
                    iLogoutView.onGetStatusFail(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iLogoutView.onGetStatusFail("400");
                    else
                        iLogoutView.onGetStatusFail(t.getMessage());
                } else
                    iLogoutView.onGetStatusFail(t.getMessage());
            }
        });
    }
}
