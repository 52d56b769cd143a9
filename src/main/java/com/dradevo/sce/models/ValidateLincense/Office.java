/*
 * Gson builds each instance from one entry of the search reply's "offices" array and maps JSON
 * keys onto fields by @SerializedName. There are no setters, so values come only from parsing, and
 * a missing key yields null.
 */
package com.dradevo.sce.models.ValidateLincense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One office found by the office search.
 */
public class Office {
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("office_type")
    @Expose
    private String officeType;
    @SerializedName("office_owner")
    @Expose
    private String officeOwner;
    @SerializedName("license_number")
    @Expose
    private String licenseNumber;
    /**
     * The end date stays as the text received, so comparing it with today needs parsing by the
     * caller.
     */
    @SerializedName("license_end_date")
    @Expose
    private String licenseEndDate;
    @SerializedName("city")
    @Expose
    private String city;

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getOfficeOwner() {
        return officeOwner;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseEndDate() {
        return licenseEndDate;
    }

    public String getCity() {
        return city;
    }
}
