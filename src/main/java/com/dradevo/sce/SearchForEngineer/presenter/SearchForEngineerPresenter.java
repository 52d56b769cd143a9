/*
 * Runs an engineer search through the app's Retrofit API and turns the asynchronous outcome into
 * exactly one view callback. onSearchForEngineer enqueues the call. An HTTP 200 response passes
 * its body to onSearchForEngineerSuccess. Every other outcome reaches onSearchForEngineerFailed,
 * with a text taken from the JSON error body, the HTTP status message or the thrown exception. The
 * view given to the constructor is kept for the presenter's whole life and is called from the
 * Retrofit callback.
 */
package com.dradevo.sce.SearchForEngineer.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.EngineerSearch.EngineerSearchResult;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchForEngineerPresenter implements ISearchForEngineerPresenter {

    private ISearchForEngineerView iSearchForEngineerView;

    public SearchForEngineerPresenter(ISearchForEngineerView iSearchForEngineerView) {
        this.iSearchForEngineerView = iSearchForEngineerView;
    }
    @Override
    public void onSearchForEngineer(String lang, String idNumber) {
        SceApplication.getRetrofitMethods().searchForEngineer(lang,idNumber)
                .enqueue(new Callback<EngineerSearchResult>() {
                    @Override
                    public void onResponse(Call<EngineerSearchResult> call, Response<EngineerSearchResult> response) {
                        // Only status 200 counts as success, so a 201 or 204 goes down the failure
                        // branches and is reported with its status message.
                        if (response.code() == 200) {
                            iSearchForEngineerView.onSearchForEngineerSuccess(response.body());
                        } else if (response.errorBody() != null) {
                            try {
                                // The error body is expected to be JSON with a "Message" key; if
                                // parsing fails the HTTP status message is reported instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                iSearchForEngineerView.onSearchForEngineerFailed(jObjError.getString("Message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                iSearchForEngineerView.onSearchForEngineerFailed(response.message());
                            }

                        } else {
                            iSearchForEngineerView.onSearchForEngineerFailed(response.message());
                        }
                    }


                    @Override
                    public void onFailure(Call<EngineerSearchResult> call, Throwable t) {
                        // A null message, of the cause or of t itself, counts as matching no text.
                        if (t.getCause() != null) {
                            // A network-unreachable cause or a timeout becomes the fixed text
                            // "400" in place of a message. For example, a "connect timed out"
                            // message matches the third test. The first test reads the cause's
                            // message, and the other two read t's own message.
                            if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                                    String.valueOf(t.getMessage()).contains("timeout") ||
                                    String.valueOf(t.getMessage()).contains("timed out")) {
                                iSearchForEngineerView.onSearchForEngineerFailed("400");
                            } else {
                                iSearchForEngineerView.onSearchForEngineerFailed(t.getMessage());
                            }
                        } else {
                            // With no cause, even a timeout is passed on as its raw message.
                            iSearchForEngineerView.onSearchForEngineerFailed(t.getMessage());
                        }
                    }
                });
    }
}
