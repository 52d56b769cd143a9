/*
 * Gson model for one entry of the arbitrators page, filled from the lower-case keys name, degree
 * and specialization; an absent key leaves the matching getter returning null.
 */
package com.dradevo.sce.models.Arbitration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One arbitrator of the public list: name, degree and specialization.
 */
public class Arbitrator {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("specialization")
    @Expose
    private String specialization;

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public String getSpecialization() {
        return specialization;
    }
}
