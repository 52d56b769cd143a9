package com.dradevo.sce.models.citiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of a district, as listed by the cities lookup; Serializable because lists of it travel in
 * AlertDialogList's arguments.
 */
public class CiteisListModel implements Serializable {

    /**
     * The id is text, matching CourseState.cityId and SearchCoursesBody's "CityId", so it passes
     * through without conversion.
     */
    @Expose
    @SerializedName("CityId")
    private String cityId;
    @Expose
    @SerializedName("City")
    private String city;

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }
}
