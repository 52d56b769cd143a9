/*
 * Requests the branch list through the shared Retrofit service and hands the outcome to the
 * IBaseView given in the constructor. The call is enqueued, so getListOfBranches returns
 * immediately and one view callback follows later. A 200 answer passes its body to onSuccess;
 * every other outcome ends in onFail with a server message, a status message or the connectivity
 * code.
 */
package com.dradevo.sce.committee.listOfBranch.Presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.ListOfBranches.ListOfBranchesModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchesPresenter implements IListOfBranchesPresenter {
    private IBaseView branchesView;

    public BranchesPresenter(IBaseView branchesView) {
        this.branchesView = branchesView;
    }

    @Override
    public void getListOfBranches(String lang, String token) {
        Call<List<ListOfBranchesModel>> call = SceApplication.getRetrofitMethods().getListOfBranches(lang, token);
        call.enqueue(new Callback<List<ListOfBranchesModel>>() {
            @Override
            public void onResponse(Call<List<ListOfBranchesModel>> call, Response<List<ListOfBranchesModel>> response) {
                // Only status 200 is success, and its body is forwarded even if null; other
                // statuses, even another 2xx, are treated as failures.
                if (response.code() == 200) {
                    branchesView.onSuccess(response.body());
                } else if (response.errorBody() != null) {

                    try {

                        // Error bodies are expected to be JSON with a "Message" field; if parsing
                        // fails the view gets the status message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // The server's "Message" text reaches the fragment unchanged and is shown
                        // in its toast.
                        branchesView.onFail(jObjError.getString("Message"));

                    } catch (Exception e) {
                        e.printStackTrace();
                        branchesView.onFail(response.message());
                    }


                } else {
                    // A non-200 answer without an error body can only report its HTTP status text.
                    branchesView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<ListOfBranchesModel>> call, Throwable t) {
                // Example: a cause saying "Network is unreachable" yields "400", while a
                // cause-less throwable saying "timed out" skips the checks and passes "timed out"
                // through. String.valueOf maps a null message to "null" before contains runs.
                if (t.getCause() != null) {
                    // "400" signals a connectivity problem to the view
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || (String.valueOf(t.getMessage()).contains("timeout")) || String.valueOf(t.getMessage()).contains("timed out")) {
                        branchesView.onFail("400");
                    } else {
                        branchesView.onFail(t.getMessage());
                    }
                } else {
                    branchesView.onFail(t.getMessage());
                }
            }

        });
    }
}
