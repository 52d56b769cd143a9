package com.dradevo.sce.models.OfficesServices;

import java.io.Serializable;

/**
 * A kind of the member's services list (offices or companies) with its id; Serializable, as the
 * list dialog carries it in a Bundle.
 */
public class ServicesTypes implements Serializable {
    private String type;
    private String typeId;

    /**
     * Built directly rather than by Gson; typeId is kept as text even when it holds a number.
     */
    public ServicesTypes(String type, String typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
