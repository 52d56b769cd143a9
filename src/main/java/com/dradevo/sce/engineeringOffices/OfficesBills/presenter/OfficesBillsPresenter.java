/*
 * Loads the bill list through the app's Retrofit service asynchronously and turns each outcome
 * into a call on the view passed in. A 200 reply passes the body on unchanged, possibly null. Any
 * other reply passes the server's JSON "Message" or else the HTTP status message. A transport
 * failure passes "400" for connectivity problems and otherwise the throwable's message.
 */
package com.dradevo.sce.engineeringOffices.OfficesBills.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficesBills.OfficesBillsModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficesBillsPresenter implements IOfficesBillsPresenter {

    private IOfficesBillsView iOfficesBillsView;

    public OfficesBillsPresenter(IOfficesBillsView iOfficesBillsView) {
        this.iOfficesBillsView = iOfficesBillsView;
    }

    @Override
    public void onGetOfficesBills(String lang, String token) {

        SceApplication.getRetrofitMethods().getOfficesBills(lang, token).enqueue(new Callback<List<OfficesBillsModel>>() {
            @Override
            public void onResponse(Call<List<OfficesBillsModel>> call, Response<List<OfficesBillsModel>> response) {

                // Only exactly 200 counts as success, so a 201 or 204 reply takes the error path.
                if (response.code() == 200) {
                    iOfficesBillsView.onGetBillsSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // Reads the error body as JSON; a non-JSON body or a missing "Message" key
                        // throws and lands in the catch.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iOfficesBillsView.onGetBillsFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        // When the status message is null, the view receives no call at all.
                        if (response.message() != null)
                            iOfficesBillsView.onGetBillsFailed(response.message());
                        e.printStackTrace();
                    }
                } else {
                    iOfficesBillsView.onGetBillsFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficesBillsModel>> call, Throwable t) {
                // The unreachable test reads the cause's message, while the timeout tests read the
                // throwable's own message. A throwable with no cause is passed on as its own text,
                // even a timeout, rather than as "400".
                if (t.getCause() != null) {
                    // The view reads "400" as a connectivity problem. A null message is read as
                    // "null" here.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iOfficesBillsView.onGetBillsFailed("400");
                    } else {
                        iOfficesBillsView.onGetBillsFailed(t.getMessage());
                    }
                } else {
                    iOfficesBillsView.onGetBillsFailed(t.getMessage());
                }
            }
        });


    }
}
