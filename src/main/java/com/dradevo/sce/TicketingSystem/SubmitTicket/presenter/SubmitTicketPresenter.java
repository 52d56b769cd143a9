package com.dradevo.sce.TicketingSystem.SubmitTicket.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.TicketsList.SubmitNewTicketModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes every failure, including failed case type loads, through onSubmitFailed on the view.
 */
public class SubmitTicketPresenter implements ISubmitTicketPresenter {
    private ISubmitTicketView iSubmitTicketView;

    public SubmitTicketPresenter(ISubmitTicketView iSubmitTicketView) {
        this.iSubmitTicketView = iSubmitTicketView;
    }


    @Override
    public void onSubmitNewTicket(String lang, String token, SubmitNewTicketModel submitNewTicketModel) {

        SceApplication.getRetrofitMethods().submitNewTicket(lang, token, submitNewTicketModel)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only exactly 200 counts as success; any other 2xx code is treated as an
                        // error.
                        if (response.code() == 200) {
                            iSubmitTicketView.onSubmitSuccess(response.body());
                        } else if (response.errorBody() != null) {
                            try {
                                // A non-JSON error body or one without "Message" is only printed,
                                // so the view is never notified and its loading state stays as it
                                // was.
                                JSONObject jObjError = new JSONObject(response
                                        .errorBody().string());
                                iSubmitTicketView.onSubmitFailed(jObjError
                                        .getString("Message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // With no cause, the raw message is passed on and may be null, which the
                        // fragment's equals check would throw on.
                        if (t.getCause() != null) {
                            // connectivity problems are reported to the view as "400"
                            if (t.getCause().getMessage()
                                    .contains("Network is unreachable")
                                    || t.getMessage().contains("timeout")
                                    || t.getMessage().contains("timed out")) {
                                iSubmitTicketView
                                        .onSubmitFailed("400");
                            } else {
                                iSubmitTicketView
                                        .onSubmitFailed(t.getMessage());
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onGetCasesTypes(String lang, String token) {

        SceApplication.getRetrofitMethods().getCaseType(lang, token)
                .enqueue(new Callback<List<CasesTypeModel>>() {
                    @Override
                    public void onResponse(Call<List<CasesTypeModel>> call, Response<List<CasesTypeModel>> response) {
                        if (response.code() == 200) {
                            iSubmitTicketView.onGetCasesTypesSuccess(response.body());
                        } else if (response.errorBody() != null) {
                            try {
                                JSONObject jObjError = new JSONObject(response
                                        .errorBody().string());
                                // Case type errors are reported through the submit failure
                                // callback because the view has no separate one.
                                iSubmitTicketView.onSubmitFailed(jObjError
                                        .getString("Message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CasesTypeModel>> call, Throwable t) {
                        // Connectivity detection is the same as for submitting, so the view shows
                        // the same no-internet message.
                        if (t.getCause() != null) {
                            // connectivity problems are reported to the view as "400"
                            if (t.getCause().getMessage()
                                    .contains("Network is unreachable")
                                    || t.getMessage().contains("timeout")
                                    || t.getMessage().contains("timed out")) {
                                iSubmitTicketView
                                        .onSubmitFailed("400");
                            } else {
                                iSubmitTicketView
                                        .onSubmitFailed(t.getMessage());
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(t.getMessage());
                        }
                    }
                });
    }

}
