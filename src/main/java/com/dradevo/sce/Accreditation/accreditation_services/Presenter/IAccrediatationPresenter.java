/*
 * Contract for requesting the accreditation list for a language and token.
 */
package com.dradevo.sce.Accreditation.accreditation_services.Presenter;

public interface IAccrediatationPresenter {
    void getAccreditationList(String language, String token);
}
