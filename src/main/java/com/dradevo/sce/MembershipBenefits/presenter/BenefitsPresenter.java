/*
 * Fetches the membership benefits list for the current app language with an asynchronous Retrofit
 * call and reports the outcome to the IBenefitsView it was built with. A 200 response passes its
 * body, which may be null, to the success callback. Any other status, or a transport failure, goes
 * to the fail callback with a message string. Connectivity problems are collapsed into the string
 * "400", which the view turns into its check-internet text.
 */
package com.dradevo.sce.MembershipBenefits.presenter;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.MembershipBenefit.MembershipBenefitModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsPresenter implements IBenefitsPresenter {
    private IBenefitsView iBenefitsView;

    public BenefitsPresenter(IBenefitsView iBenefitsView) {
        this.iBenefitsView = iBenefitsView;
    }

    @Override
    public void getBenefitsList() {
        SceApplication.getRetrofitMethods().getMembershipBenefits(
                MainActivity.getLanguage()).enqueue(new Callback<ArrayList<MembershipBenefitModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MembershipBenefitModel>> call,
                                   Response<ArrayList<MembershipBenefitModel>> response) {
                // Only status 200 counts as success; any other code, even another 2xx, goes to the
                // error branches.
                if (response.code() == 200) {
                    iBenefitsView.onGetBenefitsListSuccess(response.body());
                } else if (response.errorBody() != null) {

                    JSONObject jObjError = null;
                    try {
                        // Error bodies are read as JSON with a "Message" field; if reading or
                        // parsing fails the view gets the status message instead.
                        jObjError = new JSONObject(response.errorBody().string());
                        iBenefitsView.onGetBenefitsListFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iBenefitsView.onGetBenefitsListFail(response.message());
                    }
                } else {
                    iBenefitsView.onGetBenefitsListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MembershipBenefitModel>> call, Throwable t) {

                // An unreachable network is detected from the cause's message, and a timeout from
                // the throwable's own message, both only when a cause exists. String.valueOf turns
                // a null message into "null", so contains cannot throw.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iBenefitsView.onGetBenefitsListFail("400");
                    } else {
                        iBenefitsView.onGetBenefitsListFail(t.getMessage());
                    }
                } else {
                    iBenefitsView.onGetBenefitsListFail(t.getMessage());
                }
            }
        });
    }
}
