/*
 * The requests the screen can make: validating a license for a page of a given size, and fetching
 * office types in a language.
 */
package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;

public interface IValidateOfficePresenter {
    void validateOffice(String lang,ValidateLincenseBody validateLincenseBody,int page,int pageSize);
    void getOfficeTypes(String lang);
}
