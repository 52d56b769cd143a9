/*
 * Fetches the bills list asynchronously through the app's Retrofit service and reports the outcome
 * to one view through onSuccess or onFail. An HTTP 200 passes the parsed body through, and other
 * statuses pass a server message or the status message. Transport errors pass either the marker
 * "400" or the exception message.
 */
package com.dradevo.sce.Accreditation.Bills.Presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Bills.BillsModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillsPresenter implements IBillsPresenter {
    IBaseView iBillsView;

    public BillsPresenter(IBaseView iBillsView) {
        this.iBillsView = iBillsView;
    }

    @Override
    public void getBillsList(String lang, String token) {
        Call<ArrayList<BillsModel>> call = SceApplication.getRetrofitMethods().getBillsList(lang, token);
        call.enqueue(new Callback<ArrayList<BillsModel>>() {
            @Override
            public void onResponse(final Call<ArrayList<BillsModel>> call, Response<ArrayList<BillsModel>> response) {
                // Only exactly 200 counts as success, so a 201 or 204 takes the failure path
                // below.
                if (response.code() == 200) {
                    iBillsView.onSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = null;
                        try {
                            // The error body is expected to be JSON with a "Message" field. If
                            // parsing fails the exception is printed, and the view receives onFail
                            // with the HTTP status message.
                            jObjError = new JSONObject(response.errorBody().string());
                            iBillsView.onFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iBillsView.onFail(response.message());
                        }
                    } else {
                        iBillsView.onFail(response.message());
                    }


                }
            }

            @Override
            public void onFailure(Call<ArrayList<BillsModel>> call, Throwable t) {

                // The timeout checks are reached only when the exception has a cause.
                // String.valueOf turns a null message into "null", so contains never throws. For
                // example, a cause message of "Network is unreachable" yields "400", which the
                // fragments replace with their check-internet text.
                if (t.getCause() != null) {
                    if ((String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")) || (String.valueOf(t.getMessage()).contains("timeout")) || (String.valueOf(t.getMessage()).contains("timed out"))) {
                        iBillsView.onFail("400");
                    } else {
                        iBillsView.onFail(t.getMessage());
                    }
                } else {
                    iBillsView.onFail(t.getMessage());
                }
            }
        });
    }
}
