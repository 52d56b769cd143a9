/*
 * Carries an iqama expiry date and a visa number for a Jawazat update request.
 */
package com.dradevo.sce.models.UpdateJawazatRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateJawazatRequestModel {

    /**
     * These keys are PascalCase ("IqamaExpiryDate"), while RenewMembershipModel uses snake_case
     * for the same data. Copying a key between the two classes would send a name this endpoint
     * does not use.
     */
    @SerializedName("IqamaExpiryDate")
    @Expose
    private String iqamaExpiryDate;
    @SerializedName("VisaNumber")
    @Expose
    private String visaNumber;

    public UpdateJawazatRequestModel(String iqamaExpiryDate, String visaNumber) {
        this.iqamaExpiryDate = iqamaExpiryDate;
        this.visaNumber = visaNumber;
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
}
