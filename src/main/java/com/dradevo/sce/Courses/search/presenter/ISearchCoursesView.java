/*
 * Callbacks a search screen implements to receive the district, city and gender lists, or a single
 * failure message.
 */
package com.dradevo.sce.Courses.search.presenter;

import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.List;

public interface ISearchCoursesView {

    void onGetDistrictSuccess(List<DistrictListModel> districtListModels);

    void onGetCitiesSuccess(List<CiteisListModel> cites);

    void onGetGenderSuccess(List<GenderModel> genders);

    /**
     * All three list requests share this one failure callback, so the view cannot tell which list
     * failed.
     */
    void onGetListsFail(String msg);
}
