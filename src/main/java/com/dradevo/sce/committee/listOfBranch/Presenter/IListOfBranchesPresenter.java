/*
 * Contract the branch list screen calls to start loading; replies return through the
 * implementation's view.
 */
package com.dradevo.sce.committee.listOfBranch.Presenter;

public interface IListOfBranchesPresenter {

    void getListOfBranches(String lang,String token);
}
