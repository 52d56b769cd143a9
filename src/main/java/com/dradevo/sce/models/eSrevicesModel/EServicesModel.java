package com.dradevo.sce.models.eSrevicesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One e-service of the member: its display name and the code that picks the screen it opens.
 */
public class EServicesModel {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The code, not the name, picks the screen, so matching must use the code; the name is display
     * text.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
