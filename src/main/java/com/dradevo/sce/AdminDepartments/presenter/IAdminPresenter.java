/*
 * Contract for requesting the admin departments list in the app's language.
 */
package com.dradevo.sce.AdminDepartments.presenter;

public interface IAdminPresenter {

    void getAdminList();

}
