package com.dradevo.sce.Eservices.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.eSrevicesModel.EServicesModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches e-services and reports the result to the bound view through onSuccess or onFail.
 */
public class ServicesPresenter implements IServicesPresenter{

    IBaseView iBaseView;

    public ServicesPresenter(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    @Override
    public void getEServices(String lang, final String token) {
        Call<List<EServicesModel>> call = SceApplication.getRetrofitMethods().getEServices(lang, token);
        call.enqueue(new Callback<List<EServicesModel>>() {
            @Override
            public void onResponse(Call<List<EServicesModel>> call, Response<List<EServicesModel>> response) {

                // Only status 200 counts as success; any other status, including other 2xx codes,
                // goes to the error path.
                if (response.code() == 200) {


                    iBaseView.onSuccess(response.body());
                } else {
                    if(response.errorBody() != null) {
                        try {
                            // Error bodies are read as JSON with a "Message" field; if parsing
                            // fails or the field is absent, the exception is printed and the view
                            // gets the HTTP status message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iBaseView.onFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iBaseView.onFail(response.message());
                        }
                    }  else{
                        // Without an error body, the HTTP status message is passed on instead.
                        iBaseView.onFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<EServicesModel>> call, Throwable t) {
                if(t.getCause() != null) {
                    // Unreachable network and timeouts are reported as the string "400" rather
                    // than the raw text, so the view can tell connectivity failures apart. This
                    // branch reads the cause's message and the throwable's message; either may be
                    // null and then reads as "null".
                    if(String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")){
                        iBaseView.onFail("400");
                    } else{
                        iBaseView.onFail(t.getMessage());
                    }
                } else{
                    iBaseView.onFail(t.getMessage());
                }
            }
        });
    }


}
