/*
 * Carries only a membership level id, sent under the "membership_level_id" key. That key is the
 * same one RenewAndPromotionBody uses; no constructor exists, so the value starts null.
 */
package com.dradevo.sce.models.membershipModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberShipBody {

    @SerializedName("membership_level_id")
    @Expose
    private String membershipLevelId;

    public String getMembershipLevelId() {
        return membershipLevelId;
    }

    public void setMembershipLevelId(String membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }
}
