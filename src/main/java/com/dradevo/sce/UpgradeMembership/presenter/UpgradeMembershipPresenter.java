/*
 * Forwards an upgrade request to the shared Retrofit API and turns the asynchronous answer into a
 * view callback: the body text on HTTP 200, otherwise a failure message. A failed response yields
 * the server's JSON Message or the HTTP reason phrase. A failed call yields the code string "400"
 * for unreachable networks and timeouts, or else the throwable's message.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.membershipModel.MemberShipBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the classification upgrade request and reports to the view; "400" means a network or
 * timeout problem.
 */
public class UpgradeMembershipPresenter implements IUpgradeMembershipPresenter {

    private IUpgradeMembershipView iUpgradeMembershipView;

    public UpgradeMembershipPresenter(IUpgradeMembershipView iUpgradeMembershipView) {
        this.iUpgradeMembershipView = iUpgradeMembershipView;
    }

    @Override
    public void requestMembershipUpgrade(String lang, String token, MemberShipBody body) {
        SceApplication.getRetrofitMethods().requestMembershipUpgrade(lang, token, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only 200 counts as success; a 201 or 204 takes the failure branches.
                if (response.code() == 200) {
                    iUpgradeMembershipView.onUpgradeMembershipSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read as JSON; if it is not JSON or has no Message key,
                        // the catch falls back to the reason phrase.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iUpgradeMembershipView.onUpgradeMembershipFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iUpgradeMembershipView.onUpgradeMembershipFailed(response.message());
                    }
                } else {
                    iUpgradeMembershipView.onUpgradeMembershipFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    // String.valueOf turns a null message into "null" so contains() cannot throw;
                    // the unreachable check looks at the cause, the timeout checks at the
                    // throwable itself.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iUpgradeMembershipView.onUpgradeMembershipFailed("400");
                    } else {
                        iUpgradeMembershipView.onUpgradeMembershipFailed(t.getMessage());
                    }
                } else {
                    // A throwable without a cause never yields "400": e.g. a timeout with message
                    // "timeout" and no cause passes "timeout" to the view.
                    iUpgradeMembershipView.onUpgradeMembershipFailed(t.getMessage());
                }
            }
        });
    }
}
