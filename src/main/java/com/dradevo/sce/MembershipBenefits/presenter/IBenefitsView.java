/*
 * Callbacks through which the benefits presenter hands back the fetched list or an error message.
 */
package com.dradevo.sce.MembershipBenefits.presenter;

import com.dradevo.sce.models.MembershipBenefit.MembershipBenefitModel;

import java.util.List;

public interface IBenefitsView {
    void onGetBenefitsListSuccess(List<MembershipBenefitModel> membershipBenefitModels);

    void onGetBenefitsListFail(String error);
}
