/*
 * Starts a bills list request for a language code and access token.
 */
package com.dradevo.sce.Accreditation.Bills.Presenter;

public interface IBillsPresenter {
    void getBillsList(String lang,String jwt);
}
