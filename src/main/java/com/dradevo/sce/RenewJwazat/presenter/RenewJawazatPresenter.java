/*
 * Wraps one asynchronous call and turns its result into exactly one of the view's two callbacks.
 * On status 200 the view gets the response body. Otherwise it gets a message from the server's
 * error JSON, the HTTP status text, or the throwable.
 */
package com.dradevo.sce.RenewJwazat.presenter;

import com.dradevo.sce.RenewJwazat.view.IRenewJawazatView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.UpdateJawazatRequest.UpdateJawazatRequestModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the passport update request and reports to the view; "400" means a network or timeout
 * problem.
 */
public class RenewJawazatPresenter implements IRenewJawazatPresenter {

    /**
     * The view that receives the result; the enqueued callback reaches it through this presenter
     * while a request is pending.
     */
    private IRenewJawazatView iRenewJawazatView;

    public RenewJawazatPresenter(IRenewJawazatView iRenewJawazatView) {
        this.iRenewJawazatView = iRenewJawazatView;
    }

    @Override
    public void submitUpdateJawazatRequest(String lang, String token, UpdateJawazatRequestModel updateJawazatRequestModel) {
        SceApplication.getRetrofitMethods().updateJawazatRequest(lang, token, updateJawazatRequestModel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only 200 counts as success. Another 2xx, such as 201, has no error body, so it
                // falls to the last branch and is reported as a failure with the status text.
                if (response.code() == 200) {
                    iRenewJawazatView.onSubmitUpdateJawazatSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // An error body of {"Message":"x"} yields x. A body that is not JSON, or
                        // has no Message, throws into the catch, which falls back to the status
                        // text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iRenewJawazatView.onSubmitUpdateJawazatFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iRenewJawazatView.onSubmitUpdateJawazatFail(response.message());
                    }
                } else {
                    iRenewJawazatView.onSubmitUpdateJawazatFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    // String.valueOf turns a null message into "null", so these checks cannot
                    // throw. The network test reads the cause's message, while the timeout tests
                    // read t's own message.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRenewJawazatView.onSubmitUpdateJawazatFail("400");
                    } else {
                        iRenewJawazatView.onSubmitUpdateJawazatFail(t.getMessage());
                    }
                } else {
                    // With no cause, nothing becomes "400"; the raw message, possibly null, goes
                    // to the view.
                    iRenewJawazatView.onSubmitUpdateJawazatFail(t.getMessage());
                }
            }
        });
    }
}
