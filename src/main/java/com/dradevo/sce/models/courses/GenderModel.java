package com.dradevo.sce.models.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gender a course is meant for, from the genders lookup; Serializable because lists of it
 * travel in AlertDialogList's arguments.
 */
public class GenderModel implements Serializable {

    /**
     * Integer, so null when "Id" is absent; unboxing it into SearchCoursesBody.setGender(int)
     * would throw.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
