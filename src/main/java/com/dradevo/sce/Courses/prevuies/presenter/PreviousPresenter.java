/*
 * Fetches one page of course requests through the shared Retrofit service and reports the result
 * to the view given to the constructor. The call runs asynchronously through enqueue, and results
 * arrive in Retrofit's callback. A response with status 200 hands its parsed body to onSuccess.
 * Other responses and transport failures end in onFail with a message string.
 */
package com.dradevo.sce.Courses.prevuies.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.MyRequests.MyRequestsModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousPresenter implements IPreviousPresenter {

    /**
     * The only receiver of results. It is set once in the constructor and is used from the
     * Retrofit callback.
     */
    private IBaseView iPreviousView;

    public PreviousPresenter(IBaseView iBaseView)
    {
    this.iPreviousView=iBaseView;
    }
    @Override
    public void onGetPreviousCourses(String lang, String token, int page, int pageSize) {


        // The call returns at once, so the caller must wait for onSuccess or onFail on the view.
        SceApplication.getRetrofitMethods().getMyRequestsCourses(lang,token,page,pageSize).enqueue(new Callback<MyRequestsModel>() {
            @Override
            public void onResponse(Call<MyRequestsModel> call, Response<MyRequestsModel> response) {

                // Only status 200 counts as success. Other 2xx codes, such as 204, reach the last
                // branch, because Retrofit gives an error body only for unsuccessful responses.
                if (response.code() == 200){
                    iPreviousView.onSuccess(response.body());
                }
                else if (response.errorBody() != null) {

                   try {
                        // The error body is read as JSON and its "Message" field is shown; if
                        // parsing fails, the HTTP status message is shown instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                         iPreviousView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iPreviousView.onFail(response.message());


                    }
                }
                else {
                    iPreviousView.onFail(response.message());

                }


            }

            @Override
            public void onFailure(Call<MyRequestsModel> call, Throwable t) {
                // Timeout and unreachable-network checks run only when the failure has a cause.
                // Without a cause, the raw message goes to the view.
                if(t.getCause()!=null)
                {
                    // String.valueOf turns a null message into the text "null", so contains never
                    // throws here.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")||String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out"))
                    {
                        // The view gets the fixed string "400" for these cases instead of the
                        // exception text.
                        iPreviousView.onFail("400");
                    }else
                    {
                        iPreviousView.onFail(t.getMessage());

                    }
                }else
                {
                    iPreviousView.onFail(t.getMessage());

                }

            }
        });
    }
}
