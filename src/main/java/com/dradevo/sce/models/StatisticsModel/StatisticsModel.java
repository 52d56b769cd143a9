package com.dradevo.sce.models.StatisticsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One statistic: a label and its value, as received.
 */
public class StatisticsModel {
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Count is text, so it shows as received; parse it before any arithmetic.
     */
    @Expose
    @SerializedName("Count")
    private String count;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
