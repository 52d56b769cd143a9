/*
 * Fetches one page of arbitration entries through the shared Retrofit service and reports the
 * outcome to an IBaseView. The request is enqueued, so getArbitrationList returns at once and the
 * view hears back later through one onSuccess or onFail call. Only HTTP 200 counts as success;
 * every other answer and every transport error becomes a string passed to onFail.
 */
package com.dradevo.sce.Arbitration.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Arbitration.ArbitrationModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArbitrationPresenter implements IArbitrationPresenter {
    private IBaseView iArbitrationView;

    public ArbitrationPresenter(IBaseView mArbitrationView) {
        this.iArbitrationView = mArbitrationView;
    }

    @Override
    public void getArbitrationList(String language, int pageIndex, int pageSize) {
        SceApplication.getRetrofitMethods().getListOfArbitration(language, pageIndex, pageSize).enqueue(new Callback<ArbitrationModel>() {
            @Override
            public void onResponse(Call<ArbitrationModel> call, Response<ArbitrationModel> response) {
                // Any other status, including other 2xx codes such as 204, falls through to the
                // error branches below.
                if (response.code() == 200) {
                    iArbitrationView.onSuccess(response.body());

                } else if (response.errorBody() != null) {
                    // The error body is read as JSON with a "Message" key; if reading or parsing
                    // throws, the view receives the HTTP status message instead.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iArbitrationView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iArbitrationView.onFail(response.message());
                    }

                } else {
                    iArbitrationView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ArbitrationModel> call, Throwable t) {
                // The sentinel "400" marks connectivity trouble: a cause whose message mentions an
                // unreachable network, or a top-level message containing "timeout" or "timed out".
                // String.valueOf turns a null message into "null", so the contains checks cannot
                // throw. With no cause at all, even a timeout message is passed on unchanged.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iArbitrationView.onFail("400");
                    } else {
                        iArbitrationView.onFail(t.getMessage());
                    }
                } else {
                    iArbitrationView.onFail(t.getMessage());
                }
            }
        });
    }
}
