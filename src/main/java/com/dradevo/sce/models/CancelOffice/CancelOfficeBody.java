/*
 * Collects the fields of a cancel-office JSON body: office and office-type ids, where the license
 * is received, the recipient's name, id, mobile and email, a delivery address, and a zakah file
 * with its extension. Callers fill the body through setters, and Gson serializes it. The class
 * checks nothing, so every value goes out exactly as it was set.
 */
package com.dradevo.sce.models.CancelOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOfficeBody {

    /**
     * Ids are kept as strings, so even numeric ids are written as JSON strings rather than
     * numbers.
     */
    @SerializedName("office_id")
    @Expose
    private String officeId;

    @SerializedName("office_type_id")
    @Expose
    private String officeTypeId;

    @SerializedName("place_receipt_license")
    @Expose
    private String placeReceiptLicense;

    /**
     * The four recipients_ fields describe one person but are set independently, and nothing here
     * requires them to be filled together.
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
     * The file content is held as a single string, and its extension goes in the next field. With
     * Gson's default settings, a field left unset is null and is omitted from the output.
     */
    @SerializedName("zakah_file")
    @Expose
    private String zakahFile;

    @SerializedName("zakah_file_extension")
    @Expose
    private String zakahFileExtension;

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

    public String getZakahFile() {
        return zakahFile;
    }

    public void setZakahFile(String zakahFile) {
        this.zakahFile = zakahFile;
    }

    public String getZakahFileExtension() {
        return zakahFileExtension;
    }

    public void setZakahFileExtension(String zakahFileExtension) {
        this.zakahFileExtension = zakahFileExtension;
    }
}
