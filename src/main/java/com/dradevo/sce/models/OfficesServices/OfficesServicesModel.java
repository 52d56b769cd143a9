/*
 * Gson maps each JSON key named in @SerializedName onto its field. There are no setters, so a
 * parsed instance is read-only to callers, and any key absent from the reply makes its getter
 * return null.
 */
package com.dradevo.sce.models.OfficesServices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An office, company or branch of the member as the offices lists show it; the branch count is
 * numeric text.
 */
public class OfficesServicesModel {
    @SerializedName("office_id")
    @Expose
    private String officeId;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    /**
     * The type arrives both as display text and as its id. The id uses the same "office_type_id"
     * key as OfficeTypsModel, so the two can be matched on it.
     */
    @SerializedName("office_type")
    @Expose
    private String officeType;
    @SerializedName("office_type_id")
    @Expose
    private String officeTypeId;
    @SerializedName("license_number")
    @Expose
    private String licenseNumber;
    /**
     * The end date stays as the text received; nothing here parses or checks it.
     */
    @SerializedName("license_end_date")
    @Expose
    private String licenseEndDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("office_manager")
    @Expose
    private String officeManager;
    /**
     * A caller that needs a number must parse this itself and handle null or non-numeric text.
     */
    @SerializedName("number_of_branches")
    @Expose
    private String numberOfBranches;

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getOfficeTypeId() {
        return officeTypeId;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseEndDate() {
        return licenseEndDate;
    }

    public String getStatus() {
        return status;
    }

    public String getCity() {
        return city;
    }

    public String getOfficeManager() {
        return officeManager;
    }

    public String getNumberOfBranches() {
        return numberOfBranches;
    }
}
