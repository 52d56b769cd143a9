package com.dradevo.sce.RenewMembership.presenter;

import com.dradevo.sce.models.RenewMembershipRequest.RenewMembershipModel;

/**
 * Presenter for the membership renewal request; a single call carries language, access token and
 * request body.
 */
public interface IRenewMembershipPresenter {

    /**
     * RenewMembershipPresenter answers each call through exactly one IRenewMembershipView
     * callback.
     */
    void submitRenewMembershipRequest(String lang, String token, RenewMembershipModel renewMembershipModel);
}
