/*
 * Fetches the branch list for one office id asynchronously through the shared Retrofit service and
 * hands the result to the view given at construction. Only status 200 reaches getOfficesSuccess,
 * with the body as is. Other statuses pass the server's "Message" field or the HTTP status message
 * to getOfficesFailed. Transport failures pass either the throwable's message or "400" when the
 * network is unreachable or the call timed out.
 */
package com.dradevo.sce.OfficesBranches.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficesBranchesPresenter implements IOfficesBranchesPresenter {
    private IOfficesBranchesView officesBranchesView;

    public OfficesBranchesPresenter(IOfficesBranchesView officesBranchesView) {
        this.officesBranchesView = officesBranchesView;
    }

    @Override
    public void onGetOfficesBranches(String lang, String token, String id) {
        SceApplication.getRetrofitMethods().getOfficesBranches(lang, token, id).enqueue(new Callback<List<OfficesServicesModel>>() {
            @Override
            public void onResponse(Call<List<OfficesServicesModel>> call, Response<List<OfficesServicesModel>> response) {
                if (response.code() == 200) {
                    officesBranchesView.getOfficesSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        officesBranchesView.getOfficesFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        // If the error body is not JSON with a "Message" field, the status message
                        // is reported instead, and only when it is non-null.
                        if (response.message() != null)
                            officesBranchesView.getOfficesFailed(response.message());
                        e.printStackTrace();
                    }

                } else {
                    officesBranchesView.getOfficesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficesServicesModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // "400" is the marker OfficesBranchesFragment turns into its check-internet
                    // message; the timeout text is checked only when a cause exists.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        officesBranchesView.getOfficesFailed("400");
                    else
                        officesBranchesView.getOfficesFailed(t.getMessage());
                } else
                    officesBranchesView.getOfficesFailed(t.getMessage());
            }
        });
    }
}
