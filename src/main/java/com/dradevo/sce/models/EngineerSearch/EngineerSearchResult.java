/*
 * Maps one engineer search hit from JSON: a number, a membership number, a degree, a membership
 * status and an expiry date. All of them are kept as strings with plain getters and setters.
 */
package com.dradevo.sce.models.EngineerSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EngineerSearchResult {
    /**
     * number and membership_no come from separate JSON keys, so the two values are filled
     * independently and are not interchangeable.
     */
    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("membership_no")
    @Expose
    private String membershipNo;

    @SerializedName("degree")
    @Expose
    private String degree;

    @SerializedName("membership_status")
    @Expose
    private String membershipStatus;

    /**
     * The expiry date is not parsed, so any comparing or formatting is left to the caller and
     * depends on the format the JSON supplies.
     */
    @SerializedName("membership_expiry_date")
    @Expose
    private String membershipExpiryDate;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMembershipNo() {
        return membershipNo;
    }

    public void setMembershipNo(String membershipNo) {
        this.membershipNo = membershipNo;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public String getMembershipExpiryDate() {
        return membershipExpiryDate;
    }

    public void setMembershipExpiryDate(String membershipExpiryDate) {
        this.membershipExpiryDate = membershipExpiryDate;
    }
}
