/*
 * Fetches the social accounts asynchronously with Retrofit and reports the outcome to the view
 * given at construction. A 200 response passes its body to the success callback. Other status
 * codes report the error body's "Message" field, or the HTTP status message when it is
 * unavailable. Transport failures report the throwable's message, except that an unreachable
 * network or a timeout is collapsed into the string "400", which the fragments turn into a
 * check-internet toast.
 */
package com.dradevo.sce.SocialAcounts.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.SocialAcounts.view.ISocialView;
import com.dradevo.sce.models.Social.SocialModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialPresenter implements ISocialPresenter {

    private ISocialView iSocialView;

    public SocialPresenter(ISocialView iSocialView) {
        this.iSocialView = iSocialView;
    }

    @Override
    public void getSocialAccounts(String lang) {
        Call<List<SocialModel>> call = SceApplication.getRetrofitMethods().getSocialAccounts(lang);
        call.enqueue(new Callback<List<SocialModel>>() {

            @Override
            public void onResponse(Call<List<SocialModel>> call,
                                   Response<List<SocialModel>> response) {
                // Only exactly 200 counts as success; any other code, other 2xx codes included,
                // goes to the error path.
                if (response.code() == 200) {
                    iSocialView.onGetSocialMediaSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        String error = null;
                        try {
                            // Error bodies are read as JSON with a "Message" field; if parsing
                            // fails the HTTP status message is reported instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            error = jObjError.getString("Message");
                            iSocialView.onGetSocialFail(error);
                        } catch (Exception e) {
                            e.printStackTrace();
                            iSocialView.onGetSocialFail(response.message());
                        }
                    } else {
                        // With no error body, the status line's message text is reported.
                        iSocialView.onGetSocialFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SocialModel>> call, Throwable t) {
                // Messages are only inspected when a cause exists. "Network is unreachable" is
                // matched on the cause's message and the timeout wording on the throwable's own
                // message. For example, a failure with message "timeout" and some cause yields
                // "400", but the same failure without a cause reports "timeout" itself.
                // String.valueOf turns a null message into "null", so contains never sees null.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iSocialView.onGetSocialFail("400");
                    } else {
                        iSocialView.onGetSocialFail(t.getMessage());
                    }
                } else {
                    iSocialView.onGetSocialFail(t.getMessage());
                }
            }
        });
    }
}
