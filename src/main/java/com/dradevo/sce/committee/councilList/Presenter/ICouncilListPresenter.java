/*
 * Contract the council list screen calls to start loading; results return through the view held by
 * the implementation.
 */
package com.dradevo.sce.committee.councilList.Presenter;

public interface ICouncilListPresenter {

    void getCouncilList(String lang,String token);
}
