/*
 * Carries the four values used in a license validation request: office name, license number,
 * office type and city id. Gson maps them to snake_case keys. The constructor sets everything at
 * once, and each setter can replace one value later.
 */
package com.dradevo.sce.models.ValidateLincense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateLincenseBody {

    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("license_number")
    @Expose
    private String licenseNumber;
    @SerializedName("office_type")
    @Expose
    private String officeType;
    /**
     * The city id is a String rather than a number, so it is sent as JSON text (for example "12"
     * with quotes).
     */
    @SerializedName("city_id")
    @Expose
    private String cityId;

    /**
     * The parameter order matches the field order. Because all four parameters are Strings,
     * swapping two arguments still compiles and silently sends wrong values.
     */
    public ValidateLincenseBody(String officeName, String licenseNumber, String officeType, String cityId) {
        this.officeName = officeName;
        this.licenseNumber = licenseNumber;
        this.officeType = officeType;
        this.cityId = cityId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
