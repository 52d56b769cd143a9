/*
 * Contract for starting the benefits request; results come back through IBenefitsView.
 */
package com.dradevo.sce.MembershipBenefits.presenter;

public interface IBenefitsPresenter {
    void getBenefitsList();
}
