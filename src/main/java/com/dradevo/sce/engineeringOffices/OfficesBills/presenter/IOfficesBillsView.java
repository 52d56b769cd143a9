/*
 * Callbacks through which the bills presenter delivers either the bill list or an error text.
 */
package com.dradevo.sce.engineeringOffices.OfficesBills.presenter;

import com.dradevo.sce.models.OfficesBills.OfficesBillsModel;

import java.util.List;

public interface IOfficesBillsView {

    void onGetBillsSuccess(List<OfficesBillsModel> officesBillsModel);

    void onGetBillsFailed(String errorMsg);
}
