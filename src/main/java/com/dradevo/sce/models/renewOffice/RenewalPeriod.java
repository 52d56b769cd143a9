package com.dradevo.sce.models.renewOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A renewal period option; Serializable, as the list dialog carries it in a Bundle.
 */
public class RenewalPeriod implements Serializable {
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Integer, so null if "value" is absent; unbox only after checking. The label is display text.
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
