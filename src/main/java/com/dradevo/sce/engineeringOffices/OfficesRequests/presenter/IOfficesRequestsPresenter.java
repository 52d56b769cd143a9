/*
 * Starts fetching requests for a language and an access token.
 */
package com.dradevo.sce.engineeringOffices.OfficesRequests.presenter;

public interface IOfficesRequestsPresenter {
    void onGetOfficesRequests(String lang, String token);
}
