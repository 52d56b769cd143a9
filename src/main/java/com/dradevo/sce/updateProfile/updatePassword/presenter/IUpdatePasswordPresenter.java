/*
 * Presenter contract for one password-change request, taking a language, a token, the current
 * password and the new password.
 */
package com.dradevo.sce.updateProfile.updatePassword.presenter;

public interface IUpdatePasswordPresenter {

    void onUpdatePassword(String lang, String token, String currentPassword,
                          String newPassword);

}
