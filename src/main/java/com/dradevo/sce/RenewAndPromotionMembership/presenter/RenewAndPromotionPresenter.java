/*
 * Sends renew-and-promotion and membership-levels requests through the application's shared
 * Retrofit service and routes each outcome to one of two views given at construction. Both calls
 * run asynchronously and handle outcomes the same way. A 200 passes the body to the success
 * callback. Any other status passes the JSON error body's "Message" or the HTTP status message. A
 * transport failure passes either the "400" connectivity marker or the throwable's message. The
 * presenter keeps no state besides the two views.
 */
package com.dradevo.sce.RenewAndPromotionMembership.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsView;
import com.dradevo.sce.models.RenewAndPromotion.RenewAndPromotionBody;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewAndPromotionPresenter implements IRenewAndPromotionPresenter, IMembershipLevelsPresenter {

    /**
     * Each request reports only to its own view, so neither request ever touches the other view.
     */
    private IRenewAndPromotionView iRenewAndPromotionView;
    private IMembershipLevelsView iMembershipLevelsView;

    public RenewAndPromotionPresenter(IRenewAndPromotionView iRenewAndPromotionView,
                                      IMembershipLevelsView iMembershipLevelsView) {
        this.iRenewAndPromotionView = iRenewAndPromotionView;
        this.iMembershipLevelsView = iMembershipLevelsView;
    }

    @Override
    public void requestRenewAndPromotion(String language, String token, RenewAndPromotionBody renewAndPromotionBody) {
        SceApplication.getRetrofitMethods().requestRenewAndPromotion(language, token, renewAndPromotionBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an exact 200 counts as success. Any other status, including other 2xx
                // codes, takes the failure path, where Retrofit leaves errorBody null for
                // successful codes, so the status message is sent instead.
                if (response.code() == 200) {
                    iRenewAndPromotionView.onRequestRenewAndPromotionSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // The error body is read once and should be JSON with a "Message"
                            // key; otherwise the exception is printed and the view gets the HTTP
                            // status message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iRenewAndPromotionView.onRequestRenewAndPromotionFailed(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iRenewAndPromotionView.onRequestRenewAndPromotionFailed(response.message());
                        }
                    } else {
                        // With no error body, the reason phrase from the HTTP status line is all
                        // the view gets.
                        iRenewAndPromotionView.onRequestRenewAndPromotionFailed(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The connectivity checks only run when the throwable has a cause. A throwable
                // without one, even a timeout whose own message says "timeout", passes its raw
                // message through.
                if (t.getCause() != null) {
                    // An unreachable network, judged by the cause's message, or a timeout, judged
                    // by the top-level message, is reported as the string "400" rather than as
                    // readable text.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRenewAndPromotionView.onRequestRenewAndPromotionFailed("400");
                    } else {
                        iRenewAndPromotionView.onRequestRenewAndPromotionFailed(t.getMessage());
                    }
                } else {
                    iRenewAndPromotionView.onRequestRenewAndPromotionFailed(t.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the membership levels and hands the list to the levels view unchanged, with the same
     * status and failure rules as requestRenewAndPromotion.
     */
    @Override
    public void onRequestMembershipLevels(String language, String token) {
        SceApplication.getRetrofitMethods().getMembershipLevels(language, token).enqueue(new Callback<List<MemberShipLevelsModel>>() {
            @Override
            public void onResponse(Call<List<MemberShipLevelsModel>> call, Response<List<MemberShipLevelsModel>> response) {
                if (response.code() == 200) {
                    iMembershipLevelsView.onGetMembershipLevelsSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // As above, a missing "Message" key or a non-JSON body throws into the
                            // catch, which falls back to the status message.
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
            }

            @Override
            public void onFailure(Call<List<MemberShipLevelsModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // A null top-level or cause message reads as "null". Both "timeout" and
                    // "timed out" wordings map to the connectivity marker.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iMembershipLevelsView.onGetMembershipLevelsFailed("400");
                    } else {
                        iMembershipLevelsView.onGetMembershipLevelsFailed(t.getMessage());
                    }
                } else {
                    iMembershipLevelsView.onGetMembershipLevelsFailed(t.getMessage());
                }
            }
        });
    }

}
