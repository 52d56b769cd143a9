/*
 * Loads the lists a course search screen needs: districts, the cities of a district, and genders.
 * Each method starts an asynchronous Retrofit call on the service returned by
 * SceApplication.getRetrofitMethods() and returns at once. The answer arrives later in a callback,
 * which reports to the single view given to the constructor. A 200 reply passes its body to the
 * matching onGet...Success method. Any other outcome goes to onGetListsFail. Since the calls are
 * independent, results from several requests may arrive in any order.
 */
package com.dradevo.sce.Courses.search.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCoursesPresenter implements ISearchCoursesPresenter {
    /**
     * Set once by the constructor. Every callback in this class reports to this view.
     */
    private ISearchCoursesView iSearchCoursesView;


    public SearchCoursesPresenter(ISearchCoursesView iSearchCoursesView) {
        this.iSearchCoursesView = iSearchCoursesView;
    }

    @Override
    public void getDistrictList(String lang) {

        // Only the language is sent. The reply is the full district list.
        SceApplication.getRetrofitMethods().getDistrictList(lang).enqueue(new Callback<List<DistrictListModel>>() {
            @Override
            public void onResponse(Call<List<DistrictListModel>> call, Response<List<DistrictListModel>> response) {
                // Status 200 is a success; any other status reports its status message as a
                // failure.
                if (response.code() == 200) {
                    iSearchCoursesView.onGetDistrictSuccess(response.body());
                } else {
                    iSearchCoursesView.onGetListsFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<DistrictListModel>> call, Throwable t) {
                // Error messages are inspected only when the throwable has a cause. An unreachable
                // network is detected from the cause's message, while timeouts are detected from
                // the throwable's own message. String.valueOf turns a null message into "null", so
                // contains never throws. When there is no cause, even a timeout is passed on with
                // its raw message.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        // "400" tells the view the connection failed
                        iSearchCoursesView.onGetListsFail("400");
                    } else {
                        iSearchCoursesView.onGetListsFail(t.getMessage());
                    }
                } else {
                    iSearchCoursesView.onGetListsFail(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getCitesList(String lang, String districtID) {
        // Sends both the language and the chosen district id. The view gets the cities of that
        // district, or a failure through the same mapping as districts.
        SceApplication.getRetrofitMethods().getCitiesList(lang, districtID).enqueue(new Callback<List<CiteisListModel>>() {
            @Override
            public void onResponse(Call<List<CiteisListModel>> call, Response<List<CiteisListModel>> response) {
                // A non-200 reply is reported as a failure with its status message.
                if (response.code() == 200)
                    iSearchCoursesView.onGetCitiesSuccess(response.body());
                else
                    iSearchCoursesView.onGetListsFail(response.message());
            }

            @Override
            public void onFailure(Call<List<CiteisListModel>> call, Throwable t) {
                // Classifies the error the same way as for districts. Connection problems become
                // "400"; anything else passes the throwable's own message, which may be null.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iSearchCoursesView.onGetListsFail("400");
                    } else {
                        iSearchCoursesView.onGetListsFail(t.getMessage());
                    }
                } else {
                    iSearchCoursesView.onGetListsFail(t.getMessage());
                }
            }
        });

    }


    @Override
    public void getGenders(String lang) {
        // Sends only the language. A non-200 reply is reported with its status message, as for the
        // other lists.
        SceApplication.getRetrofitMethods().getGenders(lang).enqueue(new Callback<List<GenderModel>>() {
            @Override
            public void onResponse(Call<List<GenderModel>> call, Response<List<GenderModel>> response) {
                if (response.code() == 200)
                    iSearchCoursesView.onGetGenderSuccess(response.body());
                else
                    iSearchCoursesView.onGetListsFail(response.message());
            }

            @Override
            public void onFailure(Call<List<GenderModel>> call, Throwable t) {
                // Uses the same error classification as the district and city requests.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iSearchCoursesView.onGetListsFail("400");
                    } else {
                        iSearchCoursesView.onGetListsFail(t.getMessage());
                    }
                } else {
                    iSearchCoursesView.onGetListsFail(t.getMessage());
                }
            }
        });
    }
}
