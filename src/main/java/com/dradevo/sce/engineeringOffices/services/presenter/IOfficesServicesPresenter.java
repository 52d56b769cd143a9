package com.dradevo.sce.engineeringOffices.services.presenter;

/**
 * Interface used to handle any related functions that require to deal with offices and
 * companies services
 */
public interface IOfficesServicesPresenter {
    /**
     * Requests the offices services list; the result arrives through IOfficesServicesView.
     */
    void onGetOfficesServices(String lang, String AccessToken);

    /**
     * Requests the companies services list; the result arrives through the same view callbacks as
     * offices.
     */
    void onGetCompaniesServices(String lang, String AccessToken);
}
