/*
 * Contract for requesting the complete branch list, with no paging parameters.
 */
package com.dradevo.sce.Branches.presenter;

public interface IBranchesPresenter {
    void getBranchesList();
}
