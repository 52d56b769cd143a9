package com.dradevo.sce.models.membershipModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A membership level the member may ask for. Serializable because the level picker carries the
 * list in its arguments.
 */
public class MemberShipLevelsModel implements Serializable {
    /**
     * The id is a lower-case "id" key and text; it, not the name, identifies the level asked for.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
