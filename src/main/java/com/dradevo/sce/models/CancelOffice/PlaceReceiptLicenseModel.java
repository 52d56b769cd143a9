package com.dradevo.sce.models.CancelOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A place where the licence is received (value 961110003 is delivery by FedEx); Serializable for
 * the list dialog.
 */
public class PlaceReceiptLicenseModel implements Serializable {
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Boxed, so a missing value stays null. Comparing it with an int unboxes it and throws on
     * null.
     */
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getLabel() {
        return label;
    }

    public Integer getValue() {
        return value;
    }
}
