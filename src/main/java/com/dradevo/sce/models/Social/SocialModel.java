package com.dradevo.sce.models.Social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A social media account of the council and its link.
 */
public class SocialModel {
    /**
     * Keys are capitalised ("Name", "Url"); Gson matches them case-sensitively, so lower-case JSON
     * keys leave both null.
     */
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
