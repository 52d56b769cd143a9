/*
 * Sends a license validation request for one page and reports the outcome to the view passed with
 * that call, not to a stored one. Retrofit's enqueue runs the request asynchronously and calls
 * back onResponse or onFailure. A 200 reply with at least one office goes to
 * onValidateOfficeSuccess; every other outcome ends in onValidateOfficeFail with a server message,
 * the HTTP status message, the marker "400" for connectivity failures, or the exception message.
 */
package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseValidateOfficePresenter {
    public void onValidateOffice(String lang, ValidateLincenseBody validateLincenseBody, final IValidateOfficeView iValidateOfficeView, int page, int pageSize) {
        Call<ValidateLincenseModel> validateLincenseModelCall =
                SceApplication.getRetrofitMethods().validateOfficeLincense(lang, validateLincenseBody, page, pageSize);
        validateLincenseModelCall.enqueue(new Callback<ValidateLincenseModel>() {
            @Override
            public void onResponse(Call<ValidateLincenseModel> call, Response<ValidateLincenseModel> response) {
                // A 200 reply with an empty office list counts as a failure; Retrofit gives no
                // error body for a successful status, so the view gets the status message instead.
                if (response.code() == 200 && response.body().getOffices().size()!=0) {
                    iValidateOfficeView.onValidateOfficeSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // The error body is expected to be JSON with a "Message" key; if it
                            // can't be read, the HTTP status message is reported instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iValidateOfficeView.onValidateOfficeFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iValidateOfficeView.onValidateOfficeFail(response.message());
                        }
                    } else {
                        iValidateOfficeView.onValidateOfficeFail(response.message());
                    }
                }
            }

            // String.valueOf turns a null message into "null", so these checks never throw; the
            // unreachable check reads the cause's message while the timeout checks read the outer
            // exception's.
            @Override
            public void onFailure(Call<ValidateLincenseModel> call, Throwable t) {
                // Only wrapped network exceptions are checked for connectivity text.
                if (t.getCause() != null) {
                    // "400" tells the view that the failure was a connectivity problem
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") ||
                            String.valueOf(t.getMessage()).contains("timed out")) {
                        iValidateOfficeView.onValidateOfficeFail("400");
                    } else {
                        iValidateOfficeView.onValidateOfficeFail(t.getMessage());
                    }
                } else {
                    // Without a cause no connectivity check is made, so a bare timeout reaches the
                    // view as its own message, which may be null.
                    iValidateOfficeView.onValidateOfficeFail(t.getMessage());
                }
            }
        });
    }
}
