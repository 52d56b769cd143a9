/*
 * Runs a paged course search through the app's shared Retrofit service and reports the outcome to
 * a view through onSuccess or onFail. The request is queued asynchronously, so the view hears back
 * later on Retrofit's callback, and nothing is returned to the caller. Server errors become the
 * server's "Message" text when that can be read, and connectivity failures become the fixed string
 * "400".
 */
package com.dradevo.sce.CoursesSearchResult.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.dradevo.sce.models.courses.SearchCoursesModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultPresenter implements ISearchResultPresenter {
    /**
     * The view receives every result and failure; it is set once by the constructor and never
     * replaced.
     */
    private IBaseView iSearchResultView;

    public SearchResultPresenter(IBaseView iSearchResultView) {
        this.iSearchResultView = iSearchResultView;
    }

    @Override
    public void onSearchForCourses(String lang, SearchCoursesBody searchCoursesBody, int pageNum, int pageSize) {
        SceApplication.getRetrofitMethods().searchForCourses(lang, searchCoursesBody, pageNum, pageSize)
                .enqueue(new Callback<SearchCoursesModel>() {
                    @Override
                    public void onResponse(Call<SearchCoursesModel> call, Response<SearchCoursesModel> response) {
                        // Only exactly 200 counts as success; a 201 or 204, for instance, falls
                        // through to the error branches.
                        if (response.code() == 200) {
                            iSearchResultView.onSuccess(response.body());
                        } else if (response.errorBody() != null) {
                            JSONObject jObjError;
                            try {
                                // The error body is read once here; a body that is not JSON or
                                // lacks "Message" is logged and the HTTP status message is
                                // reported instead.
                                jObjError = new JSONObject(response.errorBody().string());
                                iSearchResultView.onFail(jObjError.getString("Message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                iSearchResultView.onFail(response.message());
                            }
                        } else
                            iSearchResultView.onFail(response.message());
                    }

                    @Override
                    public void onFailure(Call<SearchCoursesModel> call, Throwable t) {
                        // The cause check comes first because the unreachable test reads the
                        // cause's message; a null message is read as the text "null".
                        if (t.getCause() != null) {
                            // connectivity problems and timeouts are reported to the view as "400"
                            if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                                // Example: a failure with a cause and the message "timeout"
                                // reaches this branch, while the same failure with no cause goes
                                // to the last branch and its raw message is sent.
                                iSearchResultView.onFail("400");
                            } else {
                                iSearchResultView.onFail(t.getMessage());
                            }
                        } else {
                            iSearchResultView.onFail(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onSearchResultFailed(String msg) {
        // Passes a caller-supplied message straight to the view's onFail, the same path network
        // failures take.
        iSearchResultView.onFail(msg);
    }
}
