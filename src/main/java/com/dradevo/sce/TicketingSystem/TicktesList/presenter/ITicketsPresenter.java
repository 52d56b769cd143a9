/*
 * Starts a ticket list request for a language and an access token.
 */
package com.dradevo.sce.TicketingSystem.TicktesList.presenter;

public interface ITicketsPresenter {
    void onRequestTicketsList(String lang, String accessToken);
}
