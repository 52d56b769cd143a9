/*
 * Sends one renewal request asynchronously per call and answers the view once. Success carries the
 * response body; failure carries a server message, the status text or the throwable's message.
 */
package com.dradevo.sce.RenewMembership.presenter;

import com.dradevo.sce.RenewMembership.view.IRenewMembershipView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.RenewMembershipRequest.RenewMembershipModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the renewal request and reports to the view; "400" means a network or timeout problem.
 */
public class RenewMembershipPresenter implements IRenewMembershipPresenter {

    /**
     * The callback target, reached from inside each pending Retrofit callback through this
     * presenter.
     */
    private IRenewMembershipView iRenewMembershipView;

    public RenewMembershipPresenter(IRenewMembershipView iRenewMembershipView) {
        this.iRenewMembershipView = iRenewMembershipView;
    }

    @Override
    public void submitRenewMembershipRequest(String lang, String token, RenewMembershipModel renewMembershipModel) {
        SceApplication.getRetrofitMethods().renewMembershipRequest(lang, token, renewMembershipModel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The code is tested exactly: a 201 or 204 reply is not 200 and has no error body,
                // so it ends in onSubmitRenewMembershipFail with the status text.
                if (response.code() == 200) {
                    iRenewMembershipView.onSubmitRenewMembershipSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // errorBody().string() reads the stream once. If the JSON parse or the
                        // Message lookup fails, the exception is caught and the status text is
                        // sent instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iRenewMembershipView.onSubmitRenewMembershipFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iRenewMembershipView.onSubmitRenewMembershipFail(response.message());
                    }
                } else {
                    iRenewMembershipView.onSubmitRenewMembershipFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a throwable with a cause can become "400". One without a cause, even a
                // timeout, passes on its own message, which may be null.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRenewMembershipView.onSubmitRenewMembershipFail("400");
                    } else {
                        iRenewMembershipView.onSubmitRenewMembershipFail(t.getMessage());
                    }
                } else {
                    iRenewMembershipView.onSubmitRenewMembershipFail(t.getMessage());
                }
            }
        });
    }
}
