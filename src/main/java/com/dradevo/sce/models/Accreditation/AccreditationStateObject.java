/*
 * Groups a list of accreditation entries with a list of bills, so both can be held and passed
 * around as one state object.
 */
package com.dradevo.sce.models.Accreditation;

import com.dradevo.sce.models.Bills.BillsModel;

import java.util.List;

public class AccreditationStateObject {
    /**
     * Both lists are null until their setters run, and the getters return the stored reference
     * without copying it.
     */
    private List<AccreditationModel> accreditationModels;
    private List<BillsModel> billsModels;

    public List<BillsModel> getBillsModels() {
        return billsModels;
    }

    public void setBillsModels(List<BillsModel> billsModels) {
        this.billsModels = billsModels;
    }

    public List<AccreditationModel> getAccreditationModels() {
        return accreditationModels;
    }

    public void setAccreditationModels(List<AccreditationModel> accreditationModels) {
        this.accreditationModels = accreditationModels;
    }
}
