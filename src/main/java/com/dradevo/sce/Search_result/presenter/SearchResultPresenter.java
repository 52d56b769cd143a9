/*
 * Sends the licence search for one page and reports the outcome to its view. A 200 reply passes
 * the parsed model on. Other statuses pass the JSON "Message" text or the status message.
 * Transport failures are sorted so that unreachable-network and timeout cases arrive as the string
 * "400", which SearchResultFragment turns into its no-internet text.
 */
package com.dradevo.sce.Search_result.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultPresenter implements ISearchResultPresenter {
    ISearchResultView iSearchResultView;

    public SearchResultPresenter(ISearchResultView iSearchResultView) {
        this.iSearchResultView = iSearchResultView;
    }

    @Override
    public void getSearchResultList(String lang, ValidateLincenseBody validateLincenseBody, int pageNum, int pageSize) {
        // pageNum and pageSize go to the service unchanged. The fragment sends the next page
        // number and a size of 20.
        SceApplication.getRetrofitMethods().validateOfficeLincense(lang, validateLincenseBody, pageNum, pageSize).enqueue(new Callback<ValidateLincenseModel>() {
            @Override
            public void onResponse(Call<ValidateLincenseModel> call, Response<ValidateLincenseModel> response) {
                if (response.code() == 200) {
                    iSearchResultView.onGetResultSuccess(response.body());
                } else if (response.errorBody() != null) {
                    // If the error body cannot be parsed as JSON with a "Message" key, the HTTP
                    // status message is reported instead.
                    try {
                        // The error body can be read only once, so it is read into a single string
                        // and then parsed.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iSearchResultView.onGetResultFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iSearchResultView.onGetResultFail(response.message());
                    }
                } else {
                    iSearchResultView.onGetResultFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ValidateLincenseModel> call, Throwable t) {
                //no Internet
                if (t.getCause() != null && (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))) {
                    iSearchResultView.onGetResultFail("400");
                } else {
                    // Any other failure passes on the throwable's own message, which may be null.
                    if (t.getCause() != null) {
                        iSearchResultView.onGetResultFail(t.getMessage());
                    } else {
                        iSearchResultView.onGetResultFail(t.getMessage());
                    }
                }

            }
        });
    }
}
