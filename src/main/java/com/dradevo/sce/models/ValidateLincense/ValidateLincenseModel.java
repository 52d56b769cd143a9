/*
 * Gson fills the list from the reply's "offices" array. No default is set, so if that key is
 * absent the getter returns null, not an empty list.
 */
package com.dradevo.sce.models.ValidateLincense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the office search.
 */
public class ValidateLincenseModel {
    @SerializedName("offices")
    @Expose
    private List<Office> offices;

    public List<Office> getOffices() {
        return offices;
    }
}
