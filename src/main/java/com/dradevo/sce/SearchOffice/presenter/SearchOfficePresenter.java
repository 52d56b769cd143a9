/*
 * Fetches three lookup lists for the office search screen and hands each result to the view it was
 * built with. Each method queues one asynchronous Retrofit call from SceApplication and returns at
 * once. The callback then passes either the list or an error string to the view. The district and
 * city requests take the error text from a "Message" key in a JSON error body. The office-type
 * request reports only the HTTP status message. Requests are independent, so callers may issue
 * them in any order, and their replies can arrive in any order.
 */
package com.dradevo.sce.SearchOffice.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchOfficePresenter implements ISearchOfficePresenter {
    /**
     * Set once in the constructor and used by every callback, so it receives replies even when
     * they arrive long after the request was made.
     */
    private ISearchOfficeView iSearchOfficeView;

    public SearchOfficePresenter(ISearchOfficeView iSearchOfficeView) {
        this.iSearchOfficeView = iSearchOfficeView;
    }

    @Override
    public void getDistrictList(String lang) {
        // enqueue runs the call off the calling thread, and Retrofit then invokes exactly one of
        // onResponse or onFailure.
        SceApplication.getRetrofitMethods().getDistrictList(lang).enqueue(new Callback<List<DistrictListModel>>() {
            @Override
            public void onResponse(Call<List<DistrictListModel>> call, Response<List<DistrictListModel>> response) {
                // Only 200 counts as success. A 201 or 204 has no error body in Retrofit, so it
                // falls to the last branch and reports the status message.
                if (response.code() == 200) {
                    iSearchOfficeView.onGetDistrictSuccess(response.body());
                } else if (response.errorBody() != null) {
                    // If the error body is not JSON or has no "Message" key, the exception is
                    // printed and the HTTP status message is reported instead.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iSearchOfficeView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iSearchOfficeView.onFail(response.message());
                    }
                } else {
                    iSearchOfficeView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<DistrictListModel>> call, Throwable t) {
                // Transport or conversion failures, such as no connection or a timeout, pass on
                // the throwable's own message, which can be null.
                iSearchOfficeView.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void getCitesList(String lang, String districtID) {
        SceApplication.getRetrofitMethods().getCitiesList(lang, districtID).enqueue(new Callback<List<CiteisListModel>>() {
            @Override
            public void onResponse(Call<List<CiteisListModel>> call, Response<List<CiteisListModel>> response) {
                if (response.code() == 200) {
                    iSearchOfficeView.onGetCitiesSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // string() consumes the body, so it is read into one string before
                        // parsing. The catch covers both a read failure and a missing "Message"
                        // key.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iSearchOfficeView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iSearchOfficeView.onFail(response.message());
                    }
                } else {
                    iSearchOfficeView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<CiteisListModel>> call, Throwable t) {
                iSearchOfficeView.onFail(t.getMessage());
            }
        });
    }

    @Override
    public void getOfficesTypeList(String lang) {
        SceApplication.getRetrofitMethods().getOfficeTypes(lang).enqueue(new Callback<List<OfficeTypsModel>>() {
            @Override
            public void onResponse(Call<List<OfficeTypsModel>> call, Response<List<OfficeTypsModel>> response) {
                if (response.code() == 200) {
                    iSearchOfficeView.onGetOfficesTypeSuccess(response.body());
                } else {
                    // No error body is read here, so a server's own message never reaches the
                    // view; any non-200 status reports only the reason text of the status line.
                    iSearchOfficeView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficeTypsModel>> call, Throwable t) {
                iSearchOfficeView.onFail(t.getMessage());
            }
        });
    }
}
