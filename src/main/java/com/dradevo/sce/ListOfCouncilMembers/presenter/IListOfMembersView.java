/*
 * Callbacks through which a view receives a loaded council member list or an error string.
 */
package com.dradevo.sce.ListOfCouncilMembers.presenter;

import com.dradevo.sce.models.councilMembers.ListOfCouncilMembers;

public interface IListOfMembersView {

    void onGetListOfMembersSuccess(ListOfCouncilMembers listOfCouncilMembers);

    void onGetListOfMembersFailed(String error);

}
