/*
 * Gson maps the JSON keys "Name" and "Position" onto the two fields. Without setters, values come
 * only from parsing, and a missing key leaves null.
 */
package com.dradevo.sce.models.councilMembers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One committee member and his role in it.
 */
public class Member {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Position")
    private String position;

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
