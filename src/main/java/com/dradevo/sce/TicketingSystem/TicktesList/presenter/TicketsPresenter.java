/*
 * Fetches the ticket list with the Retrofit service from SceApplication and reports the outcome to
 * the ITicketsListView given at construction. The call is enqueued, so onRequestTicketsList
 * returns at once. For each request, exactly one of the two view callbacks runs later.
 */
package com.dradevo.sce.TicketingSystem.TicktesList.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.TicketsList.TicketsListModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsPresenter implements ITicketsPresenter {
    private ITicketsListView iTicketsListView;

    public TicketsPresenter(ITicketsListView iTicketsListView) {
        this.iTicketsListView = iTicketsListView;
    }

    @Override
    public void onRequestTicketsList(String lang, String accessToken) {
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callback on
        // the main thread, so the view may update its widgets directly.
        SceApplication.getRetrofitMethods().getListOftickets(lang,accessToken).enqueue(new Callback<List<TicketsListModel>>() {
            @Override
            public void onResponse(Call<List<TicketsListModel>> call, Response<List<TicketsListModel>> response) {
                // Only status 200 counts as success; other 2xx codes take the error branch. A 200
                // with a null body reaches the view as null, and the fragment treats that as an
                // empty list.
                if (response.code() == 200) {
                    iTicketsListView.onGetTicketsListSuccess(response.body());
                } else {
                    if (response.errorBody() != null) {
                        // The error body is read as JSON with a "Message" field. If it does not
                        // parse, the HTTP status message is reported instead.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iTicketsListView.onGetTicketsListFailed(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iTicketsListView.onGetTicketsListFailed(response.message());
                        }
                    } else {
                        iTicketsListView.onGetTicketsListFailed(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TicketsListModel>> call, Throwable t) {
                // For transport failures that have a cause, the cause's message is checked for an
                // unreachable network and the outer message for timeout text. String.valueOf turns
                // a null message into "null", so contains cannot throw.
                if (t.getCause() != null) {
                    // "400" tells the view that the failure was a connectivity problem
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
                            String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iTicketsListView.onGetTicketsListFailed("400");
                    } else {
                        iTicketsListView.onGetTicketsListFailed(t.getMessage());
                    }
                } else {
                    // Without a cause the raw message is passed on, and it may be null.
                    iTicketsListView.onGetTicketsListFailed(t.getMessage());
                }
            }

        });
    }
}
