/*
 * Callbacks that deliver a license validation result, or an error message for a failed one, to a
 * view.
 */
package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

public interface BaseIValidateOfficeView {
    void onValidateOfficeSuccess(ValidateLincenseModel validateLincenseModel);
    void onValidateOfficeFail(String errorMsg);
}
