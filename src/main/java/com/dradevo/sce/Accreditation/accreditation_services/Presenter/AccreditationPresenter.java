/*
 * Fetches the accreditation list asynchronously through the application's Retrofit service and
 * reports the outcome to an IBaseView. A 200 response hands the parsed body to onSuccess. Any
 * other status goes to onFail with the "Message" field of the JSON error body, or with the HTTP
 * reason phrase when there is no error body or it cannot be parsed. Transport failures whose cause
 * reports an unreachable network, or whose message mentions a timeout, are reported as the string
 * "400", which views compare against to show a connectivity message.
 */
package com.dradevo.sce.Accreditation.accreditation_services.Presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Accreditation.AccreditationModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccreditationPresenter implements IAccrediatationPresenter{

    /**
     * View that receives every result of the call; it is set once in the constructor.
     */
    IBaseView iAccreditationView;

    public AccreditationPresenter(IBaseView iAccrediatationView) {
        this.iAccreditationView=iAccrediatationView;
    }

    @Override
    public void getAccreditationList(String language,String token) {
        SceApplication.getRetrofitMethods().getAccreditationList(language,token).enqueue(new Callback<ArrayList< AccreditationModel>>() {
            @Override
            public void onResponse(Call<ArrayList<AccreditationModel>> call, Response<ArrayList<AccreditationModel>> response) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // falls through to onFail.
                if (response.code() == 200) {
                    iAccreditationView.onSuccess(response.body());
                } else {
                    if (response.errorBody() != null){
                        try {
                            // Expects a JSON error body with a "Message" field; if parsing fails
                            // the exception is printed and the view gets the HTTP status message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iAccreditationView.onFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iAccreditationView.onFail(response.message());
                        }
                    }else {
                        iAccreditationView.onFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AccreditationModel>> call, Throwable t) {
                // The connectivity text is checked only when the throwable has a cause;
                // String.valueOf turns a null message into "null", so contains never throws.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iAccreditationView.onFail("400");
                    }else {
                        iAccreditationView.onFail(t.getMessage());
                    }
                } else {
                    iAccreditationView.onFail(t.getMessage());
                }
            }
        });
    }

}
