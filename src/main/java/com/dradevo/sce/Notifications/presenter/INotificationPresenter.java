/*
 * Contract for starting a paged notification fetch for a language and token.
 */
package com.dradevo.sce.Notifications.presenter;

public interface INotificationPresenter {
    void getNotifications(String lang, String token, int pageNo , int pageSize );
}
