/*
 * Holds a list of PreviousModel entries in one field that is read and replaced whole; it stays
 * null until the setter runs.
 */
package com.dradevo.sce.models.Previous;

import java.util.List;

public class PreviousStateObject {
    private List<PreviousModel> previousModel;

    public List<PreviousModel> getPreviousModel() {
        return previousModel;
    }

    public void setPreviousModel(List<PreviousModel> previousModel) {
        this.previousModel = previousModel;
    }
}
