/*
 * Fetches the list of membership levels from the remote API and reports the outcome to a view. The
 * request is queued asynchronously through the application's shared Retrofit methods. Every
 * response or failure ends in exactly one call on the view: success with the parsed list, or
 * failure with a message.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipLevelsPresenter implements IMembershipLevelsPresenter {
    private IMembershipLevelsView iMembershipLevelsView;

    public MembershipLevelsPresenter(IMembershipLevelsView iMembershipLevelsView) {
        this.iMembershipLevelsView = iMembershipLevelsView;
    }

    @Override
    public void onRequestMembershipLevels(String lang, String token) {
        SceApplication.getRetrofitMethods().getMembershipLevels(lang, token).enqueue(new Callback<List<MemberShipLevelsModel>>() {
            @Override
            public void onResponse(Call<List<MemberShipLevelsModel>> call, Response<List<MemberShipLevelsModel>> response) {
                // Only an exact 200 counts as success; any other code, including other 2xx codes,
                // falls through to the error branches.
                if (response.code() == 200) {
                    iMembershipLevelsView.onGetMembershipLevelsSuccess(response.body());

                } else if (response.errorBody() != null) {
                    try {
                        // Error bodies are read as JSON with a "Message" field; if reading or
                        // parsing fails, or the field is absent, the HTTP status message is
                        // reported instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iMembershipLevelsView.onGetMembershipLevelsFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iMembershipLevelsView.onGetMembershipLevelsFailed(response.message());
                    }
                } else {
                    iMembershipLevelsView.onGetMembershipLevelsFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<MemberShipLevelsModel>> call, Throwable t) {
                // Unreachable network and timeouts are reported as the string "400", which views
                // such as the login screen map to a connectivity message. This check runs only
                // when the throwable has a cause, and String.valueOf turns a null message into
                // "null" so contains() cannot throw.
                if (t.getCause() != null) {

                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                    {
                        iMembershipLevelsView.onGetMembershipLevelsFailed("400");
                    } else {                             iMembershipLevelsView.onGetMembershipLevelsFailed(t.getMessage());
                    }
                } else {
                    iMembershipLevelsView.onGetMembershipLevelsFailed(t.getMessage());
                }
            }
        });

    }
}
