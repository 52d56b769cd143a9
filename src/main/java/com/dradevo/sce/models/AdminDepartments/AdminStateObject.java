/*
 * Wraps a single list of admin models, which is null until the setter is called and is returned as
 * stored.
 */
package com.dradevo.sce.models.AdminDepartments;

import java.util.List;

public class AdminStateObject {
    private List<AdminModel> adminModels;

    public List<AdminModel> getAdminModels() {
        return adminModels;
    }

    public void setAdminModels(List<AdminModel> adminModels) {
        this.adminModels = adminModels;
    }
}
