/*
 * Gson model holding one branch's text fields, read from capitalized JSON keys. All eight values
 * are Strings, and any missing key leaves its field null.
 */
package com.dradevo.sce.models.Branches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A branch of the council with its contacts and map coordinates.
 */
public class BranchesModel {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("Fax")
    private String fax;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("POBox")
    private String pobox;
    /**
     * Latitude and Longitude stay strings, so a caller that places the branch on a map must parse
     * them, for example "24.7" through Double.parseDouble, and must handle null or non-numeric
     * text.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("Longitude")
    private String longitude;

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPobox() {
        return pobox;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
