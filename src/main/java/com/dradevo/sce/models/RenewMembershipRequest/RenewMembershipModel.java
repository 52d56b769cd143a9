/*
 * Carries a membership-renewal request: a duration plus the same iqama, visa and birth-date text
 * fields that RenewAndPromotionBody sends. Gson maps each field to a snake_case key.
 */
package com.dradevo.sce.models.RenewMembershipRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewMembershipModel {

    /**
     * Boxed Integer, so a duration can be left null. Default Gson then omits the "duration" key
     * rather than sending 0.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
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
     * Stores each argument unchanged. Nothing checks that duration is positive or that the date
     * strings follow a format.
     */
    public RenewMembershipModel(Integer duration, String iqamaExpiryDate, String visaNumber, String saudiBirthDate) {
        this.duration = duration;
        this.iqamaExpiryDate = iqamaExpiryDate;
        this.visaNumber = visaNumber;
        this.saudiBirthDate = saudiBirthDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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
