/*
 * Gson model for one benefit, read from the keys Title, Description and MoreInfoUrl; its shape
 * matches the department model except that the heading key is Title, not Name.
 */
package com.dradevo.sce.models.MembershipBenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A membership benefit; moreInfoUrl is the page a tap opens.
 */
public class MembershipBenefitModel {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("MoreInfoUrl")
    private String moreInfoUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }
}
