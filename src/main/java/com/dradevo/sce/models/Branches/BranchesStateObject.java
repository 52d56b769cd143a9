/*
 * Wraps a single list of branch models, which is null until set and is returned without copying.
 */
package com.dradevo.sce.models.Branches;

import java.util.List;

public class BranchesStateObject {
    private List<BranchesModel> branchesModels;

    public List<BranchesModel> getBranchesModels() {
        return branchesModels;
    }

    public void setBranchesModels(List<BranchesModel> branchesModels) {
        this.branchesModels = branchesModels;
    }
}
