/*
 * Carries the four values of a renewal-and-promotion request and maps them to snake_case JSON keys
 * through Gson. The constructor fills all fields at once, and the setters allow later edits. All
 * values are Strings, so any dates or identifiers go out exactly as the caller formatted them.
 */
package com.dradevo.sce.models.RenewAndPromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewAndPromotionBody {

    @SerializedName("membership_level_id")
    @Expose
    private String membershipLevelId;

    @SerializedName("iqama_expiry_date")
    @Expose
    private String iqamaExpiryDate;
    @SerializedName("visa_number")
    @Expose
    private String visaNumber;

    @SerializedName("saudi_birth_date")
    @Expose
    private String saudiBirthDate;

    /**
     * Takes its arguments in field order, and no argument is checked, so a null is stored as
     * given.
     */
    public RenewAndPromotionBody(String membershipLevelId, String iqamaExpiryDate, String visaNumber, String saudiBirthDate) {
        this.membershipLevelId = membershipLevelId;
        this.iqamaExpiryDate = iqamaExpiryDate;
        this.visaNumber = visaNumber;
        this.saudiBirthDate = saudiBirthDate;
    }

    public String getMembershipLevelId() {
        return membershipLevelId;
    }

    public void setMembershipLevelId(String membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }

    public String getIqamaExpiryDate() {
        return iqamaExpiryDate;
    }

    public void setIqamaExpiryDate(String iqamaExpiryDate) {
        this.iqamaExpiryDate = iqamaExpiryDate;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
    }

    public String getSaudiBirthDate() {
        return saudiBirthDate;
    }

    public void setSaudiBirthDate(String saudiBirthDate) {
        this.saudiBirthDate = saudiBirthDate;
    }
}
