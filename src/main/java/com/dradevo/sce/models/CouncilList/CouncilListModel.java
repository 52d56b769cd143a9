/*
 * Gson model for one council row, read from capitalized keys; every field, dates and member count
 * included, is a String and is null when its key is absent.
 */
package com.dradevo.sce.models.CouncilList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A council (committee); id is the CommitteeId of its members list.
 */
public class CouncilListModel {
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * StartDate and EndDate are kept as the server's text; no date parsing happens in this model.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("District")
    private String district;
    @Expose
    @SerializedName("City")
    private String city;
    /**
     * NumberOfMembers is kept as text, so a caller that needs a number must parse it and allow for
     * null.
     */
    @Expose
    @SerializedName("NumberOfMembers")
    private String numberOfMembers;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getNumberOfMembers() {
        return numberOfMembers;
    }
}
