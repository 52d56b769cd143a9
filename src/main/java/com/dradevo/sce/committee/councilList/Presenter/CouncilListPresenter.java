/*
 * Fetches the council list through the shared Retrofit service and reports the outcome to the
 * IBaseView given in the constructor. The call is enqueued, so getCouncilList returns at once and
 * the view hears back later. Exactly one view callback runs for each request: onSuccess with the
 * body, or onFail with a server message, a status message or a connectivity code.
 */
package com.dradevo.sce.committee.councilList.Presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.CouncilList.CouncilListModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouncilListPresenter  implements ICouncilListPresenter {
    private IBaseView iCouncilListView;

    public CouncilListPresenter(IBaseView iCouncilListView) {
        this.iCouncilListView = iCouncilListView;
    }

    @Override
    public void getCouncilList(String lang, String token) {
        Call<List<CouncilListModel>> call = SceApplication.getRetrofitMethods().getCouncilList(lang, token);
        call.enqueue(new Callback<List<CouncilListModel>>() {
            @Override
            public void onResponse(Call<List<CouncilListModel>> call, Response<List<CouncilListModel>> response) {
                // Only status 200 counts as success, and its body is passed on even when null; any
                // other status, even another 2xx, goes to onFail.
                if (response.code() == 200) {
                    iCouncilListView.onSuccess(response.body());
                } else if (response.errorBody() != null) {

                    try {

                        // Error bodies are expected to be JSON with a "Message" field; if parsing
                        // fails the view gets the status message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iCouncilListView.onFail(jObjError.getString("Message"));

                    } catch (Exception e) {
                        e.printStackTrace();
                        iCouncilListView.onFail(response.message());
                    }


                } else {
                    // Reached when a non-200 answer carries no error body, so the HTTP status text
                    // is all that is left to report.
                    iCouncilListView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<CouncilListModel>> call, Throwable t) {
                // Example: a cause whose message contains "Network is unreachable" yields "400"; a
                // throwable saying "timeout" but with no cause skips these checks and sends
                // "timeout" itself. String.valueOf turns a null message into "null", so contains
                // never gets null.
                if (t.getCause() != null) {
                    // "400" signals a connectivity problem to the view
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || (String.valueOf(t.getMessage()).contains("timeout")) || String.valueOf(t.getMessage()).contains("timed out")) {
                        iCouncilListView.onFail("400");
                    } else {
                        iCouncilListView.onFail(t.getMessage());
                    }
                } else {
                    iCouncilListView.onFail(t.getMessage());
                }
            }

        });
    }
}
