/*
 * Wraps a single list of membership benefit models, which is null until set; the getter returns
 * the stored reference.
 */
package com.dradevo.sce.models.MembershipBenefit;

import java.util.List;

public class BenefitsStateObject {
    private List<MembershipBenefitModel> membershipBenefitModels;

    public List<MembershipBenefitModel> getMembershipBenefitModels() {
        return membershipBenefitModels;
    }

    public void setMembershipBenefitModels(List<MembershipBenefitModel> membershipBenefitModels) {
        this.membershipBenefitModels = membershipBenefitModels;
    }
}
