package com.dradevo.sce.SearchForEngineer.presenter;

/**
 * Takes a search type and value and reports the outcome through ISearchForEngineerView.
 */
public interface ISearchForEngineerPresenter {
    void onSearchForEngineer(String type,String value);
}
