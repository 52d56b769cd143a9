/*
 * Fetches arbitration info for a given language and access token and reports the result to
 * IArbitrationInfoView. getArbitrationInfo enqueues the Retrofit call and returns before any
 * result exists; Retrofit then invokes onResponse or onFailure. Status 200 passes the body on,
 * which may be null. Other statuses pass on an error text, and connectivity failures pass on
 * "400", which EngineeringArbitrationFragment turns into a check-internet message.
 */
package com.dradevo.sce.EngineeringArbitration.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Arbitration.MyArbitrationModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArbitrationInfoPresenter implements IArbitrationInfoPresenter {

    /**
     * The view held for the whole call, so callbacks can arrive after the screen has gone. The
     * fragment guards against this with isAdded.
     */
    private IArbitrationInfoView iArbitrationInfoView;

    public ArbitrationInfoPresenter(IArbitrationInfoView iArbitrationInfoView) {
        this.iArbitrationInfoView = iArbitrationInfoView;
    }

    @Override
    public void getArbitrationInfo(String lang, String token) {

        Call<MyArbitrationModel> call = SceApplication.getRetrofitMethods().getArbitrationInfo(lang, token);

        call.enqueue(new Callback<MyArbitrationModel>() {
            @Override
            public void onResponse(Call<MyArbitrationModel> call, Response<MyArbitrationModel> response) {
                // Only exactly 200 is success, so a 201 or 204 is treated as an error response.
                if (response.code() == 200)
                    iArbitrationInfoView.onGetArbitrationInfoSuccess(response.body());
                else {
                    if (response.errorBody() != null) {
                        try {
                            // The server error message is taken from the "Message" key. A body
                            // that cannot be parsed gives the view the HTTP status message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iArbitrationInfoView.onGetArbitrationInfoFailed(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iArbitrationInfoView.onGetArbitrationInfoFailed(response.message());
                        }
                    } else
                        iArbitrationInfoView.onGetArbitrationInfoFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<MyArbitrationModel> call, Throwable t) {
                if (t.getCause() != null) {
                    // A missing cause or outer message reads as "null", which matches neither
                    // text.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        // Example: a failure whose message is "connect timed out" and whose cause
                        // is non-null yields "400". The same failure with no cause takes the else
                        // branch below and yields "connect timed out".
                        iArbitrationInfoView.onGetArbitrationInfoFailed("400");
                    } else {
                        iArbitrationInfoView.onGetArbitrationInfoFailed(t.getMessage());
                    }
                } else {
                    iArbitrationInfoView.onGetArbitrationInfoFailed(t.getMessage());
                }

            }
        });
    }
}
