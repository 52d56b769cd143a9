/*
 * Requests for the district, city and office-type lists, each taking a language code.
 */
package com.dradevo.sce.SearchOffice.presenter;

public interface ISearchOfficePresenter {
    void getDistrictList(String lang);

    void getCitesList(String lang, String districtID);

    void getOfficesTypeList(String lang);
}
