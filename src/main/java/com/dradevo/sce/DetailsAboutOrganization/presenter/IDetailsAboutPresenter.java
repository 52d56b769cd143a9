/*
 * Contract for starting the vision request; results come back through IDetailsAboutView.
 */
package com.dradevo.sce.DetailsAboutOrganization.presenter;

public interface IDetailsAboutPresenter {

    void getVisionData();

}
