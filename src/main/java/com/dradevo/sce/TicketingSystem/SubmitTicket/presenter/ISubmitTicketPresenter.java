/*
 * Contract for sending a new ticket and loading case types, each call taking a language and an
 * access token.
 */
package com.dradevo.sce.TicketingSystem.SubmitTicket.presenter;

import com.dradevo.sce.models.TicketsList.SubmitNewTicketModel;

public interface ISubmitTicketPresenter {

    public void onSubmitNewTicket(String lang, String token, SubmitNewTicketModel submitNewTicketModel);

    public void onGetCasesTypes(String lang, String token);
}
