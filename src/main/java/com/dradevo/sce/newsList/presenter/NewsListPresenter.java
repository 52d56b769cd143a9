/*
 * Fetches one page of news through the shared Retrofit API, using the app's current language, and
 * reports the outcome to the INewsView given at construction. Only a 200 response counts as
 * success. Other responses become error messages, taken from the body's "Message" field when
 * possible. Connectivity failures become the marker "400".
 */
package com.dradevo.sce.newsList.presenter;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.newsModel.NewsModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListPresenter implements INewsPresenter {
    INewsView iView;

    public NewsListPresenter(INewsView iView) {
        this.iView = iView;
    }

    @Override
    public void getOrganizationNews(int perPage, String pageInfo) {
        Call<NewsModel> callable = SceApplication.getRetrofitMethods().getAboutNews(MainActivity.getLanguage() , perPage , pageInfo);
        callable.enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                // Any other status, including other 2xx codes, goes to the failure path; a 200
                // with an empty body passes null to the view.
                if (response.code() == 200) {
                    iView.onGetNewsSuccess(response.body());
                } else {
                    // handle request errors depending on status code
                    if (response.errorBody() != null) {
                        try {
                            // string() consumes the error body, so it can be read only once.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Expects a JSON error body with a "Message" field. If parsing fails,
                            // the view gets the status message instead.
                            iView.OnGetNewsFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.OnGetNewsFail(response.message());
                        }
                    } else {
                        iView.OnGetNewsFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                // The unreachable check reads the cause's message, while the timeout checks read
                // the outer exception's message; a match is reported as "400".
                if (t.getCause() != null) {
                    // getMessage() can be null, so it is read through String.valueOf.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iView.OnGetNewsFail("400");
                    } else {
                        iView.OnGetNewsFail(t.getMessage());
                    }
                } else {
                    // The message passed on here may be null.
                    iView.OnGetNewsFail(t.getMessage());

                }
            }
        });
    }
}
