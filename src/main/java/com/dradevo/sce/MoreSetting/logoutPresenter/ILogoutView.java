/*
 * Callbacks through which a logout presenter reports sign-out and notification-status results back
 * to its screen.
 */
package com.dradevo.sce.MoreSetting.logoutPresenter;

public interface ILogoutView {
    void onLogoutSuccess(String message);
    void onLogoutFailed(String message);

    void onGetStatusSuccess(boolean isEnabled, boolean isFetch);

    void onGetStatusFail(String message);
}
