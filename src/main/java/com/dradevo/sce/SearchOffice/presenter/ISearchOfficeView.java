/*
 * Callbacks through which SearchOfficePresenter delivers the district, city or office-type list,
 * or a single error message when any of those three requests fails.
 */
package com.dradevo.sce.SearchOffice.presenter;

import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.List;

public interface ISearchOfficeView {
    void onGetDistrictSuccess(List<DistrictListModel> districtListModels);

    void onGetCitiesSuccess(List<CiteisListModel> citeisListModels);

    void onGetOfficesTypeSuccess(List<OfficeTypsModel> officeTypsModels);

    void onFail(String errorMsg);
}
