/*
 * Callbacks for the ticket screen: submit success, any failure text, and the loaded case-type
 * list.
 */
package com.dradevo.sce.TicketingSystem.SubmitTicket.presenter;

import com.dradevo.sce.models.CasesType.CasesTypeModel;

import java.util.List;

public interface ISubmitTicketView {

    public void onSubmitSuccess(String msg);

    public void onSubmitFailed(String errorMsg);

    public void onGetCasesTypesSuccess(List<CasesTypeModel> casesTypeModels);
}
