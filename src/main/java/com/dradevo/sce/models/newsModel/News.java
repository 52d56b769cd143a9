package com.dradevo.sce.models.newsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news item; Serializable for the details screen's arguments, plain fields for the Paper
 * cache. Date and content may hold HTML.
 */
public class News implements Serializable {
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Date may hold HTML, so render it as HTML rather than parse it as a date.
     */
    @Expose
    @SerializedName("Date")
    private String date;
    /**
     * Content likewise goes through an HTML renderer, not a plain text view.
     */
    @Expose
    @SerializedName("Content")
    private String content;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
