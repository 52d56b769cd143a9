/*
 * Fetches the request list through the app's Retrofit service asynchronously and reports each
 * outcome to the view given in the constructor. A 200 reply hands the body over as it is, which
 * may be null. Any other reply hands over the "Message" field of the JSON error body, or the HTTP
 * status message if that fails. A transport failure becomes "400" for connectivity problems and
 * otherwise the throwable's message.
 */
package com.dradevo.sce.engineeringOffices.OfficesRequests.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficesRequests.OfficesRequestsModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficesRequestsPresenter implements IOfficesRequestsPresenter {

    private IOfficesRequestsView iOfficesRequestsView;

    public OfficesRequestsPresenter(IOfficesRequestsView iOfficesRequestsView) {
        this.iOfficesRequestsView = iOfficesRequestsView;
    }

    @Override
    public void onGetOfficesRequests(String lang, String token) {
        SceApplication.getRetrofitMethods().getOfficesRequests(lang, token).enqueue(new Callback<List<OfficesRequestsModel>>() {
            @Override
            public void onResponse(Call<List<OfficesRequestsModel>> call, Response<List<OfficesRequestsModel>> response) {

                // Success means exactly 200, so a reply such as 204 is treated as an error.
                if (response.code() == 200) {
                    iOfficesRequestsView.onGetOfficesRequestsSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // Parses the error body as JSON; if it is not JSON or has no "Message"
                        // key, an exception sends control to the catch.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iOfficesRequestsView.onGetOfficesRequestsFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        // A null status message means the view gets no callback for this reply.
                        if (response.message() != null)
                            iOfficesRequestsView.onGetOfficesRequestsFailed(response.message());
                        e.printStackTrace();
                    }
                } else {
                    iOfficesRequestsView.onGetOfficesRequestsFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficesRequestsModel>> call, Throwable t) {
                // The unreachable check reads the cause's message, but the timeout checks read the
                // throwable's own message. A throwable with no cause is passed through as its own
                // text, so a plain timeout reaches the view as that text rather than "400".
                if (t.getCause() != null) {
                    // The view reads "400" as a connectivity problem. A null message is read as
                    // "null" here.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iOfficesRequestsView.onGetOfficesRequestsFailed("400");
                    } else {
                        iOfficesRequestsView.onGetOfficesRequestsFailed(t.getMessage());
                    }
                } else {
                    iOfficesRequestsView.onGetOfficesRequestsFailed(t.getMessage());
                }
            }
        });

    }
}
