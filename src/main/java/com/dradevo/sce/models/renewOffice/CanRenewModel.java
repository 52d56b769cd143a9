/*
 * Gson-mapped answer to whether an office renewal may be requested, carrying the reason, a branch
 * count and the renewal periods to offer. It is Serializable so that RenewOfficeSavingState can
 * keep it in a saved snapshot.
 */
package com.dradevo.sce.models.renewOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CanRenewModel implements Serializable {
    /**
     * Boxed types stay null when a key is missing from the JSON, so canRequest must be
     * null-checked before it is unboxed in a boolean test.
     */
    @SerializedName("can_request")
    @Expose
    private Boolean canRequest;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("branches_with_same_Manager")
    @Expose
    private Integer branchesWithSameManager;
    /**
     * Stays null, not empty, until Gson or the setter supplies a list.
     */
    @SerializedName("renewal_period")
    @Expose
    private ArrayList<RenewalPeriod> renewalPeriod = null;

    public Boolean getCanRequest() {
        return canRequest;
    }

    public void setCanRequest(Boolean canRequest) {
        this.canRequest = canRequest;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getBranchesWithSameManager() {
        return branchesWithSameManager;
    }

    public void setBranchesWithSameManager(Integer branchesWithSameManager) {
        this.branchesWithSameManager = branchesWithSameManager;
    }

    public ArrayList<RenewalPeriod> getRenewalPeriod() {
        return renewalPeriod;
    }

    public void setRenewalPeriod(ArrayList<RenewalPeriod> renewalPeriod) {
        this.renewalPeriod = renewalPeriod;
    }

}
