/*
 * Collects every value of an office renewal request into one Gson-mapped body, with each field
 * sent under its own snake_case key. All fields are plain Strings with no checks or conversion, so
 * the caller must fill them in the form the receiving service expects. Any field left null is,
 * under Gson's default settings, left out of the JSON rather than sent as null.
 */
package com.dradevo.sce.models.renewOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewOfficeBody {

    /**
     * The office id and office-type id are the same pair that RenewOfficeSavingState keeps, so a
     * restored snapshot can supply them again.
     */
    @SerializedName("office_id")
    @Expose
    private String officeId;
    @SerializedName("office_type_id")
    @Expose
    private String officeTypeId;
    /**
     * Sent as a String, while RenewOfficeSavingState holds the chosen place as a
     * PlaceReceiptLicenseModel object, so the selection has to be turned into a String before it
     * is set here.
     */
    @SerializedName("place_receipt_license")
    @Expose
    private String placeReceiptLicense;
    /**
     * This is a single String, although CanRenewModel delivers the renewal periods as a list of
     * RenewalPeriod objects, so the field holds one value rather than a list.
     */
    @SerializedName("renewal_period")
    @Expose
    private String renewalPeriod;
    /**
     * The recipient name, id, mobile, email and delivery address fields describe the recipient.
     * None of them is format-checked here, so an email or mobile number is sent exactly as set.
     */
    @SerializedName("recipients_name")
    @Expose
    private String recipientsName;
    @SerializedName("recipients_id")
    @Expose
    private String recipientsId;
    @SerializedName("recipients_mobile")
    @Expose
    private String recipientsMobile;
    @SerializedName("recipients_email")
    @Expose
    private String recipientsEmail;
    @SerializedName("fedex_address")
    @Expose
    private String fedexAddress;
    /**
     * Four separate membership numbers, each under its own key. Leaving one unset drops that key
     * rather than sending an empty value.
     */
    @SerializedName("manager_membership_number")
    @Expose
    private String managerMembershipNumber;
    @SerializedName("second_membership_number")
    @Expose
    private String secondMembershipNumber;
    @SerializedName("first_membership_number")
    @Expose
    private String firstMembershipNumber;
    @SerializedName("civil_membership_number")
    @Expose
    private String civilMembershipNumber;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeTypeId() {
        return officeTypeId;
    }

    public void setOfficeTypeId(String officeTypeId) {
        this.officeTypeId = officeTypeId;
    }

    public String getPlaceReceiptLicense() {
        return placeReceiptLicense;
    }

    public void setPlaceReceiptLicense(String placeReceiptLicense) {
        this.placeReceiptLicense = placeReceiptLicense;
    }

    public String getRenewalPeriod() {
        return renewalPeriod;
    }

    public void setRenewalPeriod(String renewalPeriod) {
        this.renewalPeriod = renewalPeriod;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    public String getRecipientsId() {
        return recipientsId;
    }

    public void setRecipientsId(String recipientsId) {
        this.recipientsId = recipientsId;
    }

    public String getRecipientsMobile() {
        return recipientsMobile;
    }

    public void setRecipientsMobile(String recipientsMobile) {
        this.recipientsMobile = recipientsMobile;
    }

    public String getRecipientsEmail() {
        return recipientsEmail;
    }

    public void setRecipientsEmail(String recipientsEmail) {
        this.recipientsEmail = recipientsEmail;
    }

    public String getFedexAddress() {
        return fedexAddress;
    }

    public void setFedexAddress(String fedexAddress) {
        this.fedexAddress = fedexAddress;
    }

    public String getManagerMembershipNumber() {
        return managerMembershipNumber;
    }

    public void setManagerMembershipNumber(String managerMembershipNumber) {
        this.managerMembershipNumber = managerMembershipNumber;
    }

    public String getSecondMembershipNumber() {
        return secondMembershipNumber;
    }

    public void setSecondMembershipNumber(String secondMembershipNumber) {
        this.secondMembershipNumber = secondMembershipNumber;
    }

    public String getFirstMembershipNumber() {
        return firstMembershipNumber;
    }

    public void setFirstMembershipNumber(String firstMembershipNumber) {
        this.firstMembershipNumber = firstMembershipNumber;
    }

    public String getCivilMembershipNumber() {
        return civilMembershipNumber;
    }

    public void setCivilMembershipNumber(String civilMembershipNumber) {
        this.civilMembershipNumber = civilMembershipNumber;
    }
}
