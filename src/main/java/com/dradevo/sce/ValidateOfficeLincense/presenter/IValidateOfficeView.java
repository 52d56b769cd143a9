/*
 * Adds the two outcomes of an office type fetch, the list or an error message, to the validation
 * callbacks.
 */
package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;

import java.util.List;

public interface IValidateOfficeView extends BaseIValidateOfficeView {
    void onGetOfficeTypes(List<OfficeTypsModel> officeTypsModel);

    void onGetOfficeTypesFail(String errorMsg);
}
