/*
 * Loads the full branch list for the app's current language through the shared Retrofit service
 * and reports to an IBaseView. The call is enqueued, so getBranchesList returns at once and the
 * view is told later through one onSuccess or onFail. Failures are reduced to a string: the
 * server's Message field, the HTTP status text, the throwable's message, or the sentinel "400" for
 * connectivity trouble.
 */
package com.dradevo.sce.Branches.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Branches.BranchesModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchesPresenter implements IBranchesPresenter {
    private IBaseView iBranchesView;

    public BranchesPresenter(IBaseView mBranchesView) {
        this.iBranchesView = mBranchesView;
    }

    @Override
    public void getBranchesList() {
        // The language is read each time a request is made, not when the presenter is created.
        SceApplication.getRetrofitMethods().getBranchesList(MainActivity.getLanguage()).enqueue(new Callback<List<BranchesModel>>() {
            @Override
            public void onResponse(Call<List<BranchesModel>> call, Response<List<BranchesModel>> response) {
                if (response.code() == 200) {
                    // The body is passed on as is; the fragment handles a null or empty list
                    // itself.
                    iBranchesView.onSuccess(response.body());

                } else if (response.errorBody() != null) {
                    // The error body must be JSON with a "Message" key; if parsing fails, the
                    // view gets the status message instead.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iBranchesView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iBranchesView.onFail(response.message());
                    }

                } else {
                    iBranchesView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<BranchesModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // Only the first test reads the cause's message; the two timeout tests read
                    // the outer throwable's own message.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iBranchesView.onFail("400");
                    } else {
                        iBranchesView.onFail(t.getMessage());
                    }
                } else {
                    iBranchesView.onFail(t.getMessage());
                }
            }
        });
    }
}
