package com.dradevo.sce.models.districtModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A district (region) from the districts lookup; its id selects the cities list. Serializable
 * because lists of it travel in AlertDialogList's arguments.
 */
public class DistrictListModel implements Serializable {

    /**
     * The id is text; it is what the cities lookup takes, and CourseState keeps the whole object,
     * not just the id.
     */
    @Expose
    @SerializedName("DistrictId")
    private String districtId;
    @Expose
    @SerializedName("District")
    private String district;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrict() {
        return district;
    }
}
