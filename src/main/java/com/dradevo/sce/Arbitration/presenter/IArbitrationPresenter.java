/*
 * Contract for requesting one page of arbitration entries in a given language.
 */
package com.dradevo.sce.Arbitration.presenter;

public interface IArbitrationPresenter {
    void getArbitrationList(String language, int pageIndex, int pageSize);

}
