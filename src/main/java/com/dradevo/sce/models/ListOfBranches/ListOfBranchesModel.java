/*
 * Gson model for one chapter row. It uses the same Id, Name, date and member-count keys as the
 * council row, with ChapterType in place of District and City. All values stay Strings and are
 * null when absent.
 */
package com.dradevo.sce.models.ListOfBranches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chapter (committee branch); id is the CommitteeId of its members list.
 */
public class ListOfBranchesModel {
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("ChapterType")
    private String chapterType;
    /**
     * Kept as text, not an int; parse it before any arithmetic.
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

    public String getChapterType() {
        return chapterType;
    }

    public String getNumberOfMembers() {
        return numberOfMembers;
    }
}
