/*
 * Fetches one page of previous invoices through the app's Retrofit service and reports the outcome
 * to the view passed at construction. Each request ends in exactly one call to that view, either
 * onSuccess or onFail.
 */
package com.dradevo.sce.Courses.bills.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.previousInvoices.PreviousInvoicesModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillsCoursesPresenter implements IBillsCoursesPresenter {
    private IBaseView iBillsCoursesView;

    public BillsCoursesPresenter(IBaseView iBillsCoursesView) {
        this.iBillsCoursesView = iBillsCoursesView;
    }

    @Override
    public void onGetBillsCourses(String lang, String accessToken,int pageNum, int pageSize) {
        // The call is enqueued, so this method returns at once and the view hears back later
        // through the callback.
        Call<PreviousInvoicesModel> call = SceApplication.getRetrofitMethods().getPreviousInvoices(lang, accessToken,pageNum,pageSize);
        call.enqueue(new Callback<PreviousInvoicesModel>() {
            @Override
            public void onResponse(Call<PreviousInvoicesModel> call, Response<PreviousInvoicesModel> response) {
                // Only status 200 counts as success; Retrofit gives no error body for another 2xx,
                // so such a response falls to the status-message branch.
                if (response.code() == 200) {
                    iBillsCoursesView.onSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is expected to be JSON with a "Message" field; if parsing
                        // fails the HTTP status message is reported instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iBillsCoursesView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iBillsCoursesView.onFail(response.message());
                    }
                } else {
                    iBillsCoursesView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<PreviousInvoicesModel> call, Throwable t) {
                // "400" tells the view to show the connectivity message
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iBillsCoursesView.onFail("400");
                    } else {
                        iBillsCoursesView.onFail(t.getMessage());
                    }
                } else {
                    // Without a cause, even a timeout is passed on as its raw message.
                    iBillsCoursesView.onFail(t.getMessage());
                }
            }
        });
    }
}
