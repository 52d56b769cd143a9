/*
 * Declares the presenter call that starts a password restore for a given model.
 */
package com.dradevo.sce.restorePassword.presenter;

import com.dradevo.sce.models.restorePassword.RestorePasswordModel;

public interface IRestorePasswordPresenter {
    void restorePassword(RestorePasswordModel model);
}
