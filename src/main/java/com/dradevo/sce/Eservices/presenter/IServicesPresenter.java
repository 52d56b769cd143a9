/*
 * Declares the request for the list of electronic services, given language and access token.
 */
package com.dradevo.sce.Eservices.presenter;

public interface IServicesPresenter {
    void getEServices(String lang, String token);

}
