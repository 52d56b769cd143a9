package com.dradevo.sce.SearchForEngineer.presenter;

/**
 * Takes a language and an id number and reports the outcome through ISearchForEngineerView.
 */
public interface ISearchForEngineerPresenter {
    void onSearchForEngineer(String lang,String idNumber);
}
