/*
 * Callbacks a ticket list screen implements to receive the presenter's result, which is either the
 * parsed list or an error message.
 */
package com.dradevo.sce.TicketingSystem.TicktesList.presenter;

import com.dradevo.sce.models.TicketsList.TicketsListModel;

import java.util.List;

public interface ITicketsListView {
    void onGetTicketsListSuccess(List<TicketsListModel> ticketsListModels);

    void onGetTicketsListFailed(String errorMsg);
}
