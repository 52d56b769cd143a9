/*
 * Serves both presenter requests for the view given at construction. Validation is handed to the
 * inherited onValidateOffice together with that view; the office type fetch is made here through
 * the same Retrofit service and reports to onGetOfficeTypes or onGetOfficeTypesFail. Its failure
 * handling mirrors the validation one: a JSON "Message" from the error body, else the HTTP status
 * message, with "400" standing for connectivity failures.
 */
package com.dradevo.sce.ValidateOfficeLincense.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateOfficePresenter extends BaseValidateOfficePresenter implements IValidateOfficePresenter {
    /**
     * The view that every callback of this presenter reports to; it is held for as long as the
     * presenter.
     */
    private IValidateOfficeView iValidateOfficeView;

    public ValidateOfficePresenter(IValidateOfficeView iValidateOfficeView) {
        this.iValidateOfficeView = iValidateOfficeView;
    }

    @Override
    public void validateOffice(String lang, ValidateLincenseBody validateLincenseBody, int page, int pageSize) {
        onValidateOffice(lang,validateLincenseBody,iValidateOfficeView,page,pageSize);
    }

    @Override
    public void getOfficeTypes(String lang) {
        Call<List<OfficeTypsModel>> officeTypsModelCall = SceApplication.getRetrofitMethods().getOfficeTypes(lang);
        officeTypsModelCall.enqueue(new Callback<List<OfficeTypsModel>>() {
            @Override
            public void onResponse(Call<List<OfficeTypsModel>> call, Response<List<OfficeTypsModel>> response) {
                // Any 200 counts as success whatever the body holds, so an empty list still
                // reaches the view, which builds its dialog from it.
                if (response.code() == 200) {
                    iValidateOfficeView.onGetOfficeTypes(response.body());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // The server error is read as JSON and its "Message" is shown; if that
                            // fails the HTTP status message is shown instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iValidateOfficeView.onGetOfficeTypesFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iValidateOfficeView.onGetOfficeTypesFail(response.message());
                        }
                    } else {
                        iValidateOfficeView.onGetOfficeTypesFail(response.message());
                    }
                }
            }

            // For example, an exception with a cause and the message "connect timed out" yields
            // "400", which the fragment shows as its check-internet text; the same exception
            // without a cause passes "connect timed out" through unchanged.
            @Override
            public void onFailure(Call<List<OfficeTypsModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // "400" tells the view that the failure was a connectivity problem
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") ||
                            String.valueOf(t.getMessage()).contains("timed out")) {
                        iValidateOfficeView.onGetOfficeTypesFail("400");
                    } else {
                        iValidateOfficeView.onGetOfficeTypesFail(t.getMessage());
                    }
                } else {
                    iValidateOfficeView.onGetOfficeTypesFail(t.getMessage());
                }
            }
        });
    }
}
