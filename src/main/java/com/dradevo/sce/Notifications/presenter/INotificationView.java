/*
 * Callbacks a screen implements to get the fetched notifications or an error message.
 */
package com.dradevo.sce.Notifications.presenter;

import com.dradevo.sce.models.Notification.NotificationModel;

public interface INotificationView {
    void onGetNotificationSuccess(NotificationModel notificationModels);
    void onGetNotificationListFail(String errorMsg);
}
