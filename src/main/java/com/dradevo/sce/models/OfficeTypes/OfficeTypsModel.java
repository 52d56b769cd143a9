package com.dradevo.sce.models.OfficeTypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An office type of the lookup list; Serializable, as the list dialog carries it in a Bundle.
 */
public class OfficeTypsModel implements Serializable {
    /**
     * "office_type_id" is the same key OfficesServicesModel uses, so an office's type id can be
     * matched against this list.
     */
    @SerializedName("office_type_id")
    @Expose
    private String officeTypeId;
    @SerializedName("office_type")
    @Expose
    private String officeType;

    public String getOfficeTypeId() {
        return officeTypeId;
    }

    public String getOfficeType() {
        return officeType;
    }
}
