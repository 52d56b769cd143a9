/*
 * Callbacks the printing presenter uses to hand results back to its screen: the request outcome,
 * phone-number validity, and fetched district and city lists.
 */
package com.dradevo.sce.PrintingRequest.presenter;

import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.List;

public interface IPrintingView {
    void onPrintingRequestSuccess(String body);

    void onPrintingRequestFail(String message);

    void isValidKSANumber(boolean isValid);

    void onGetDistrictSuccess(List<DistrictListModel> body);

    void onGetCitiesSuccess(List<CiteisListModel> body);
}
