/*
 * Callbacks through which membership-level results, or a failure message, reach a view.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;

import java.util.List;

public interface IMembershipLevelsView {
    void onGetMembershipLevelsSuccess(List<MemberShipLevelsModel> list);
    void onGetMembershipLevelsFailed(String message);
}
