/*
 * Callbacks through which a password-restore result, either a success or a failure message,
 * reaches the view.
 */
package com.dradevo.sce.restorePassword.presenter;

public interface IRestorePasswordView {
    void onRestorePasswordSuccess(String msg);
    void onRestorePasswordFailed(String errorMsg);
}
