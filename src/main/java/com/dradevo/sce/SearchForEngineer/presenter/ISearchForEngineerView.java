/*
 * Callbacks through which an engineer search reports either the found result or an error text.
 */
package com.dradevo.sce.SearchForEngineer.presenter;

import com.dradevo.sce.models.EngineerSearch.EngineerSearchResult;

public interface ISearchForEngineerView {
    void onSearchForEngineerSuccess(EngineerSearchResult engineerSearchResult);
    void onSearchForEngineerFailed(String error);
}
