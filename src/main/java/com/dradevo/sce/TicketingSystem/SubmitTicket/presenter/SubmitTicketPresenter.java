/*
 * Runs the ticket screen's two Retrofit calls, sending a new ticket and fetching case types, and
 * reports results to one ISubmitTicketView. Both methods enqueue asynchronous calls and share the
 * same reply handling. A 200 body goes to the matching success callback. An error body's JSON
 * "Message", or else the status message, goes to onSubmitFailed. Transport failures go there too,
 * with connectivity errors reduced to "400". Failures while loading case types also arrive through
 * onSubmitFailed, so the view cannot tell them from submit failures.
 */
package com.dradevo.sce.TicketingSystem.SubmitTicket.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.TicketsList.SubmitNewTicketModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitTicketPresenter implements ISubmitTicketPresenter {
    /**
     * The single receiver of every result from both calls.
     */
    private ISubmitTicketView iSubmitTicketView;

    public SubmitTicketPresenter(ISubmitTicketView iSubmitTicketView) {
        this.iSubmitTicketView = iSubmitTicketView;
    }


    @Override
    public void onSubmitNewTicket(String lang, String token, SubmitNewTicketModel submitNewTicketModel) {

        // The token and language are passed straight to the Retrofit method; this class does not
        // check them.
        SceApplication.getRetrofitMethods().submitNewTicket(lang, token, submitNewTicketModel)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only 200 is success; other 2xx replies carry no Retrofit error body and
                        // end in the last branch with their status message.
                        if (response.code() == 200) {
                            iSubmitTicketView.onSubmitSuccess(response.body());
                        } else if (response.errorBody() != null) {
                            try {
                                // A non-JSON error body or one without "Message" is reported with
                                // the HTTP status message instead.
                                JSONObject jObjError = new JSONObject(response
                                        .errorBody().string());
                                iSubmitTicketView.onSubmitFailed(jObjError
                                        .getString("Message"));
                            } catch (Exception e) {
                                // The stack trace is printed and the status message is sent, so a
                                // parse failure never leaves the view without a reply.
                                e.printStackTrace();
                                iSubmitTicketView.onSubmitFailed(response.message());
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // With no cause, the raw message is passed on and may be null.
                        if (t.getCause() != null) {
                            // connectivity problems are reported to the view as "400"
                            if (String.valueOf(t.getCause().getMessage())
                                    .contains("Network is unreachable")
                                    || String.valueOf(t.getMessage()).contains("timeout")
                                    || String.valueOf(t.getMessage()).contains("timed out")) {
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

        // Called from onViewCreated, and again when the type list is empty on a click; each
        // successful reply replaces the view's list.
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
                                // A rejected case-type request reports through onSubmitFailed,
                                // which in the fragment also re-enables submit and hides the
                                // loader.
                                iSubmitTicketView.onSubmitFailed(jObjError
                                        .getString("Message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                iSubmitTicketView.onSubmitFailed(response.message());
                            }
                        } else {
                            iSubmitTicketView.onSubmitFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CasesTypeModel>> call, Throwable t) {
                        // Same connectivity mapping as for submitting, so an unreachable network
                        // while loading types also reaches the view as "400".
                        if (t.getCause() != null) {
                            // connectivity problems are reported to the view as "400"
                            if (String.valueOf(t.getCause().getMessage())
                                    .contains("Network is unreachable")
                                    || String.valueOf(t.getMessage()).contains("timeout")
                                    || String.valueOf(t.getMessage()).contains("timed out")) {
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
