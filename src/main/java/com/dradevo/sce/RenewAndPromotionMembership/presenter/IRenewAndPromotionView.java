/*
 * Receives the outcome of a renew-and-promotion request, either a success message or error text.
 */
package com.dradevo.sce.RenewAndPromotionMembership.presenter;

public interface IRenewAndPromotionView {

    void onRequestRenewAndPromotionSuccess(String msg);
    void onRequestRenewAndPromotionFailed(String error);

}
