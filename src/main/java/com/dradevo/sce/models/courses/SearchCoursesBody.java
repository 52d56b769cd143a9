package com.dradevo.sce.models.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Course search filters; an unset field (null, empty, or a gender of 0) does not filter. Dates
 * are "d-M-yyyy". Serializable because it travels in the results screen's arguments.
 */
public class SearchCoursesBody implements Serializable {

    /**
     * The String filters are left out of the JSON while null, since Gson skips null fields by
     * default.
     */
    @Expose
    @SerializedName("CityId")
    private String cityId;
    @Expose
    @SerializedName("CourseName")
    private String courseName;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    /**
     * A primitive int, so it is 0, meaning no gender filter, until setGender runs; Gson always
     * writes it.
     */
    @Expose
    @SerializedName("Gender")
    private int gender;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
