/*
 * Starts loading bills for a given language and access token.
 */
package com.dradevo.sce.engineeringOffices.OfficesBills.presenter;

public interface IOfficesBillsPresenter {
    void onGetOfficesBills(String lang, String token);
}
