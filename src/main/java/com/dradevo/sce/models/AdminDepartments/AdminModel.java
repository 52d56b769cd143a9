/*
 * Gson model for one department, read from the capitalized keys Name, Description and MoreInfoUrl;
 * any key missing from the JSON leaves its field null, and the getter then returns null.
 */
package com.dradevo.sce.models.AdminDepartments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An administrative department; moreInfoUrl is the page a tap opens.
 */
public class AdminModel {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("MoreInfoUrl")
    private String moreInfoUrl;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }
}
