/*
 * Contract for fetching the branches of one office by its id.
 */
package com.dradevo.sce.OfficesBranches.presenter;

public interface IOfficesBranchesPresenter {
    void onGetOfficesBranches(String lang, String token, String id);
}
