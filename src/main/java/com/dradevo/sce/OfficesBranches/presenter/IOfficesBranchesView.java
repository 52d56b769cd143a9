/*
 * Callbacks a screen implements to receive the branch list, or an error message or "400" marker.
 */
package com.dradevo.sce.OfficesBranches.presenter;

import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;

import java.util.List;

public interface IOfficesBranchesView {
    void getOfficesSuccess(List<OfficesServicesModel> officesServicesModels);
    void getOfficesFailed(String errorMsg);

}
