/*
 * Fetches one page of notifications asynchronously through the shared Retrofit service and reports
 * the outcome to the view given at construction. A 200 response passes its body to the success
 * callback. Any other status, or a transport failure, reaches the failure callback as a single
 * string: the server's "Message" field, the HTTP status message, the throwable's message, or "400"
 * for an unreachable network or a timeout.
 */
package com.dradevo.sce.Notifications.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Notification.NotificationModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter implements INotificationPresenter {
    private INotificationView iNotificationView;

    public NotificationPresenter(INotificationView iNotificationView) {
        this.iNotificationView = iNotificationView;
    }

    @Override
    public void getNotifications(String lang, String token, int pageNo, int pageSize) {
        SceApplication.getRetrofitMethods().getNotifications(lang, token , pageNo , pageSize).enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // is reported as a failure.
                if (response.code() == 200) {
                    iNotificationView.onGetNotificationSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is expected to be JSON with a "Message" field; if parsing
                        // fails, the view is told the status message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iNotificationView.onGetNotificationListFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iNotificationView.onGetNotificationListFail(response.message());
                    }
                } else {
                    iNotificationView.onGetNotificationListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // The network and timeout checks run only when the throwable has a cause, and
                // String.valueOf turns a null message into "null" so contains() cannot throw. For
                // example, a cause saying "Network is unreachable" yields "400", a marker the view
                // can tell apart from server text.
                if (t.getCause()!=null)

                {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iNotificationView.onGetNotificationListFail("400");
                    else
                        iNotificationView.onGetNotificationListFail(t.getMessage());
                }else
                    iNotificationView.onGetNotificationListFail(t.getMessage());
            }
        });
    }
}
