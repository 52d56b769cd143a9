/*
 * Fetches the offices or companies services list through the application's Retrofit methods and
 * reports the outcome to the view. The two methods differ only in the endpoint; both report
 * through onGetOfficesServicesSuccess and onGetOfficesServicesFailed. Calls are enqueued and
 * answered asynchronously, and no call is cancelled here.
 */
package com.dradevo.sce.engineeringOffices.services.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter used to retrive offices and companies services from network ( webservice)
 */
public class OfficesServicesPresenter implements IOfficesServicesPresenter {
    /**
     * Held for the presenter's whole life, including while requests are in flight.
     */
    private IOfficesServicesView iOfficesServicesView;

    public OfficesServicesPresenter(IOfficesServicesView iOfficesServicesView) {
        this.iOfficesServicesView = iOfficesServicesView;
    }

    @Override
    public void onGetOfficesServices(String lang, String AccessToken) {

        // The language and access token are passed straight to the endpoint; enqueue returns at
        // once and the result comes back through the callback.
        Call<List<OfficesServicesModel>> call = SceApplication.getRetrofitMethods().getOfficesServices(lang, AccessToken);
        call.enqueue(new Callback<List<OfficesServicesModel>>() {
            @Override
            public void onResponse(Call<List<OfficesServicesModel>> call, Response<List<OfficesServicesModel>> response) {

                // Only status 200 counts as success, so another 2xx such as 204 goes to the error
                // branches; a null body on 200 is passed on, and the fragment treats it as an
                // empty list.
                if (response.code() == 200) {
                    iOfficesServicesView.onGetOfficesServicesSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is expected to be a JSON object with a "Message" key, for
                        // example {"Message":"Invalid token"} reports "Invalid token".
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iOfficesServicesView.onGetOfficesServicesFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        if (response.message() != null) {
                            iOfficesServicesView.onGetOfficesServicesFailed(response.message());
                        }
                        e.printStackTrace();
                    }
                } else {
                    // With no error body the HTTP reason phrase is reported as is.
                    iOfficesServicesView.onGetOfficesServicesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficesServicesModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // Only the cause's message is checked for "Network is unreachable". The
                    // timeout texts are matched on the outer message. A null message on either
                    // is read as "null".
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        // "400" here is a marker the fragment turns into the check-internet text;
                        // for example a cause message "Network is unreachable" gives "400".
                        iOfficesServicesView.onGetOfficesServicesFailed("400");

                    } else {
                        iOfficesServicesView.onGetOfficesServicesFailed(t.getMessage());
                    }
                } else {
                    // Without a cause no network mapping is tried, and the raw message, possibly
                    // null, is reported.
                    iOfficesServicesView.onGetOfficesServicesFailed(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onGetCompaniesServices(String lang, String AccessToken) {

        // Same flow as onGetOfficesServices with the companies endpoint; success is still reported
        // through onGetOfficesServicesSuccess.
        Call<List<OfficesServicesModel>> call = SceApplication.getRetrofitMethods().getCompaniesServices(lang, AccessToken);
        call.enqueue(new Callback<List<OfficesServicesModel>>() {
            @Override
            public void onResponse(Call<List<OfficesServicesModel>> call, Response<List<OfficesServicesModel>> response) {

                if (response.code() == 200) {
                    iOfficesServicesView.onGetOfficesServicesSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iOfficesServicesView.onGetOfficesServicesFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        if (response.message() != null) {
                            iOfficesServicesView.onGetOfficesServicesFailed(response.message());
                        }
                        e.printStackTrace();
                    }
                } else {
                    iOfficesServicesView.onGetOfficesServicesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<OfficesServicesModel>> call, Throwable t) {
                if (t.getCause() != null) {
                    // Same mapping as the offices request: an unreachable network in the cause, or
                    // a timeout text in the outer message, becomes "400".
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iOfficesServicesView.onGetOfficesServicesFailed("400");

                    } else {
                        iOfficesServicesView.onGetOfficesServicesFailed(t.getMessage());
                    }
                } else {
                    iOfficesServicesView.onGetOfficesServicesFailed(t.getMessage());
                }
            }
        });
    }
}
