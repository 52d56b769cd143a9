/*
 * Callbacks delivering the membership-upgrade outcome message to a view.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

public interface IUpgradeMembershipView  {
    void onUpgradeMembershipSuccess(String message);
    void onUpgradeMembershipFailed(String message);
}
