/*
 * Holds one arbitration record read from JSON: a name, a degree, and start and end dates, all kept
 * as raw strings.
 */
package com.dradevo.sce.models.Arbitration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are only getters, with no setters and no constructor, so these private fields can be
 * filled only by reflective deserialization such as Gson's.
 */
public class MyArbitrationModel {
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("start_date")
    @Expose
    private String startDate;

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
