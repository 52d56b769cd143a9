/*
 * Contract for asking a presenter to load a committee's council member list.
 */
package com.dradevo.sce.ListOfCouncilMembers.presenter;

public interface IListOfMembersPresenter {

    void onGetListOfMembers(String lang, String authorization, String committeeId);

}
