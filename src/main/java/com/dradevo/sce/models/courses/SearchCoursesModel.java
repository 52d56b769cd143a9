/*
 * courses starts as an empty ArrayList, so a reply that omits "Courses" still gives a non-null,
 * empty list from the getter.
 */
package com.dradevo.sce.models.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of course search results.
 */
public class SearchCoursesModel {

    @Expose
    @SerializedName("Courses")
    private List<Course> courses = new ArrayList<>();

    public List<Course> getCourses() {
        return courses;
    }
}
