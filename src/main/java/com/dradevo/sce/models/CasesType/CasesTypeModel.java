package com.dradevo.sce.models.CasesType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A support ticket type; Serializable, as the list dialog carries it in a Bundle.
 */
public class CasesTypeModel implements Serializable {
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * A primitive int: a missing value reads as 0, the same as a real 0.
     */
    @SerializedName("value")
    @Expose
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
