/*
 * Declares the call that starts a renew-and-promotion request with a language, a token and a body.
 */
package com.dradevo.sce.RenewAndPromotionMembership.presenter;

import com.dradevo.sce.models.RenewAndPromotion.RenewAndPromotionBody;

public interface IRenewAndPromotionPresenter {

    void requestRenewAndPromotion(String langCode, String token, RenewAndPromotionBody renewAndPromotionBody);

}
