/*
 * View callbacks that report the outcome of a password change, either a success message or an
 * error message.
 */
package com.dradevo.sce.updateProfile.updatePassword.presenter;

public interface IUpdatePasswordView {

    void onUpdatePasswordSuccess(String message);

    void onUpdatePasswordFailed(String errorMessage);
}
