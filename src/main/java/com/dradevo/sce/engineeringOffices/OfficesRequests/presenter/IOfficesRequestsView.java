/*
 * Callbacks through which the requests presenter reports either the loaded list or an error text.
 */
package com.dradevo.sce.engineeringOffices.OfficesRequests.presenter;

import com.dradevo.sce.models.OfficesRequests.OfficesRequestsModel;

import java.util.List;

public interface IOfficesRequestsView {

    void onGetOfficesRequestsSuccess(List<OfficesRequestsModel> officesRequestsModels);

    void onGetOfficesRequestsFailed(String errorMsg);
}
