package com.dradevo.sce.RenewMembership.view;

/**
 * Callbacks the presenter uses to report the outcome of a renewal submission.
 */
public interface IRenewMembershipView {

    void onSubmitRenewMembershipSuccess(String msg);
    /**
     * error is "400" for no network or a timeout, otherwise a server or exception message,
     * possibly null.
     */
    void onSubmitRenewMembershipFail(String error);
}
