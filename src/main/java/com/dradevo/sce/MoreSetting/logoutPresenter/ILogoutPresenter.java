/*
 * Declares the requests for signing out and for reading or changing the notification setting, each
 * taking a language and an access token.
 */
package com.dradevo.sce.MoreSetting.logoutPresenter;

public interface ILogoutPresenter {
    void onLogout(String language, String accessToken, String fcmToken);
    void getNotificationStatus(String language, String accessToken);
    void changeNotificationStatus(String language, String accessToken, boolean isEnabled);
}
