/*
 * Contract for loading a user's previous requests and for deleting one of them.
 */
package com.dradevo.sce.PreviousRequests.presenter;

public interface IPreviousPresenter {

    void getPreviousRequests(String Language, String token, String id);
    void onDeleteRequest(String Language, String token, String requestId, String requestNum);
}
