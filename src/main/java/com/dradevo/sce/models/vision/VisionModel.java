/*
 * Gson fills both fields from the "Title" and "Content" keys. There are no setters, so a key
 * missing from the reply makes its getter return null.
 */
package com.dradevo.sce.models.vision;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Vision and mission text; content is HTML.
 */
public class VisionModel {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
