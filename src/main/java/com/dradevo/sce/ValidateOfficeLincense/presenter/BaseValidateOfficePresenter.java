package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseValidateOfficePresenter {
    /**
     * Posts the licence body with paging; results go back to the given view.
     */
    public void onValidateOffice(String lang, ValidateLincenseBody validateLincenseBody, final IValidateOfficeView iValidateOfficeView, int page, int pageSize) {
        Call<ValidateLincenseModel> validateLincenseModelCall =
                SceApplication.getRetrofitMethods().validateOfficeLincense(lang, validateLincenseBody, page, pageSize);
        validateLincenseModelCall.enqueue(new Callback<ValidateLincenseModel>() {
            @Override
            public void onResponse(Call<ValidateLincenseModel> call, Response<ValidateLincenseModel> response) {
                // A 200 with an empty office list counts as a failure; a null body on 200 would
                // throw here.
                if (response.code() == 200 && response.body().getOffices().size()!=0) {
                    iValidateOfficeView.onValidateOfficeSuccess(response.body());
                } else {
                    // Failures on this path are reported through onGetOfficeTypesFail, not
                    // onValidateOfficeFail.
                    if (response.errorBody() != null) {
                        try {
                            // The error body is expected to be JSON with a "Message" key; any
                            // parse error is only logged and the view is not told.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iValidateOfficeView.onGetOfficeTypesFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        iValidateOfficeView.onGetOfficeTypesFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidateLincenseModel> call, Throwable t) {
                // Only wrapped network exceptions are checked for connectivity text; a null cause
                // message would throw.
                if (t.getCause() != null) {
                    // "400" tells the view that the failure was a connectivity problem
                    if (t.getCause().getMessage().contains("Network is unreachable") ||
                            t.getMessage().contains("timeout") ||
                            t.getMessage().contains("timed out")) {
                        iValidateOfficeView.onValidateOfficeFail("400");
                    } else {
                        iValidateOfficeView.onValidateOfficeFail(t.getMessage());
                    }
                } else {
                    iValidateOfficeView.onValidateOfficeFail(t.getMessage());
                }
            }
        });
    }
}
