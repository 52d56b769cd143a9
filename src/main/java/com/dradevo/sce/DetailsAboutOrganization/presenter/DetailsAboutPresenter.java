/*
 * Requests the vision-and-mission data in the app's current language and reports the result to the
 * IDetailsAboutView passed to the constructor. getVisionData only enqueues the Retrofit call and
 * returns at once, so the outcome arrives later through onResponse or onFailure. A status of 200
 * hands over the body. Other statuses hand over an error text. Connectivity failures become the
 * string "400", the same marker the arbitration and services screens check for.
 */
package com.dradevo.sce.DetailsAboutOrganization.presenter;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.vision.VisionModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsAboutPresenter implements IDetailsAboutPresenter {

    private IDetailsAboutView iView;

    public DetailsAboutPresenter(IDetailsAboutView iView) {
        this.iView = iView;
    }

    @Override
    public void getVisionData() {
        Call<VisionModel> call = SceApplication.getRetrofitMethods().getVisionAndMission(MainActivity.getLanguage());
        call.enqueue(new Callback<VisionModel>() {
            @Override
            public void onResponse(Call<VisionModel> call, Response<VisionModel> response) {
                // Only exactly 200 counts as success, so another 2xx such as 204 goes down the
                // error path.
                if (response.code() == 200)
                    iView.onGetVisionSuccess(response.body());
                else {
                    if (response.errorBody() != null) {
                        try {
                            // Error bodies are read as JSON, and their "Message" field is shown.
                            // If parsing fails or the key is missing, the view gets the status
                            // message instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iView.onGetVisionFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.onGetVisionFail(response.message());
                        }
                    } else
                        iView.onGetVisionFail(response.message());
                }
            }


            @Override
            public void onFailure(Call<VisionModel> call, Throwable t) {
                // Connectivity is recognised only when a cause exists. "Network is unreachable" is
                // read from the cause's message, while timeouts are read from the outer message. A
                // failure with no cause always passes its raw message, even for a timeout.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iView.onGetVisionFail("400");
                    } else {
                        iView.onGetVisionFail(t.getMessage());
                    }
                } else {
                    iView.onGetVisionFail(t.getMessage());
                }
            }
        });

    }

}
