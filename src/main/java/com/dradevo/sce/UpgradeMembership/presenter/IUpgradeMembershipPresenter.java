/*
 * Contract for submitting a membership upgrade with a language, token and request body.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

import com.dradevo.sce.models.membershipModel.MemberShipBody;

public interface IUpgradeMembershipPresenter {

    void requestMembershipUpgrade(String lang, String token , MemberShipBody body);
}
