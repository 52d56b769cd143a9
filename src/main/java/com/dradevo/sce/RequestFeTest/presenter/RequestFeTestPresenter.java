/*
 * Sends the FE or PE exam request through the shared Retrofit methods and turns the asynchronous
 * result into a single view callback. A 200 reply passes its body to onRequestedSuccess. Other
 * statuses and transport failures pass a message to onRequestFailed, or the "400" marker for an
 * unreachable network or a timeout.
 */
package com.dradevo.sce.RequestFeTest.presenter;

import com.dradevo.sce.SceApplication;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestFeTestPresenter implements IRequestFeTestPresenter{

    IRequestFeTestView iRequestFeTestView;

    public RequestFeTestPresenter(IRequestFeTestView iRequestFeTestView) {
        this.iRequestFeTestView = iRequestFeTestView;
    }

    @Override
    public void requestFeTest(String lang, String token, String requestId) {
        Call<String> call;

        // requestId must not be null or equals throws.
        if(requestId.equals("NCEESFE")){
            call = SceApplication.getRetrofitMethods().requestNceesFeTest(lang, token);
        }else {
            call = SceApplication.getRetrofitMethods().requestNceesPeTest(lang, token);
        }

        // enqueue returns at once and the callback runs later, so the view may already be detached
        // when it is called.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 counts as success; a 201 or a 204, for example, goes down the
                // failure path.
                if (response.code() == 200){
                    iRequestFeTestView.onRequestedSuccess(response.body());
                }else {
                    if (response.errorBody() != null) {
                        try {
                            // If the error body is not JSON or has no "Message", the exception is
                            // printed and the view gets the HTTP status message instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iRequestFeTestView.onRequestFailed(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iRequestFeTestView.onRequestFailed(response.message());
                        }
                    } else {
                        iRequestFeTestView.onRequestFailed(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // "Network is unreachable" is looked for in the cause's message, while the timeout
                // texts are looked for in t's own message. Both tests run only when a cause
                // exists, so a failure with no cause whose message is "timeout" reaches the view
                // as that raw text. String.valueOf turns a null message into "null", so contains
                // never throws here.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage())
                            .contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRequestFeTestView.onRequestFailed("400");
                    } else {
                        iRequestFeTestView.onRequestFailed(t.getMessage());
                    }
                }else{
                    iRequestFeTestView.onRequestFailed(t.getMessage());

                }
            }
        });
    }
}
