package com.dradevo.sce.models.TicketsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new support ticket: the case type's value, a title and a description.
 */
public class SubmitNewTicketModel {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Sent under "description"; the Java field's spelling never reaches the request body, so
     * renaming it is harmless while the annotation stays.
     */
    @SerializedName("description")
    @Expose
    private String discription;

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }
}
