/*
 * Sends the previous-requests and delete calls through the shared Retrofit methods and turns each
 * outcome into exactly one callback on the view. Both calls are enqueued, so their results arrive
 * later, not when the method returns. Only HTTP 200 counts as success. Other codes pass on the
 * server's "Message" field or else the HTTP reason phrase. Transport failures pass on either the
 * text "400", for an unreachable network or a timeout, or the exception's message.
 */
package com.dradevo.sce.PreviousRequests.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.Previous.PreviousModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousPresenter implements IPreviousPresenter {

    /**
     * The view every callback reports to. It is set once and never cleared here, so a reply that
     * arrives late still calls it.
     */
    IPreviousView iPreviousView;

    public PreviousPresenter(IPreviousView iPreviousView) {
        this.iPreviousView = iPreviousView;
    }

    @Override
    public void getPreviousRequests(String Language, String token, String Id) {
        SceApplication.getRetrofitMethods().getPreviousRequests(Language, token, Id).enqueue(new Callback<ArrayList<PreviousModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PreviousModel>> call, Response<ArrayList<PreviousModel>> response) {
                // Only 200 is success. A 204 fails this test, and because Retrofit gives no
                // errorBody for a successful response, it ends in the last branch and the view
                // gets the reason phrase.
                if (response.code() == 200) {
                    iPreviousView.onGetPreviousListSuccess(response.body());


                } else if (response.errorBody() != null)
                    try {
                        // Reads the "Message" field of a JSON error body. If the body is not JSON
                        // or has no such field, the exception is printed and the view gets the
                        // HTTP reason phrase.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iPreviousView.onGetPreviousListFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iPreviousView.onGetPreviousListFail(response.message());
                    }
                else {
                    iPreviousView.onGetPreviousListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PreviousModel>> call, Throwable t) {

                // Only failures that have a cause are checked for network text. A null message
                // reads as "null" and matches none of them.
                if (t.getCause() != null) {
                    // The timeout words are looked for in t's own message, but only when t has a
                    // cause. For example, a Throwable with message "timeout" and no cause takes
                    // the outer else and passes "timeout" through, not "400".
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        // The view gets the string "400" instead of a message, so it can tell a
                        // lost connection or timeout apart from a server error.
                        iPreviousView.onGetPreviousListFail(400 + "");
                    } else
                        iPreviousView.onGetPreviousListFail(t.getMessage());
                } else
                    iPreviousView.onGetPreviousListFail(t.getMessage());


            }
        });
    }

    @Override
    public void onDeleteRequest(String Language, String token, String requestID, String requestNum) {

        // Uses the same rules as getPreviousRequests: 200 passes the body string to
        // onDeleteSuccess, and every other outcome goes to onDeleteFailed.
        SceApplication.getRetrofitMethods().deletePreviousRequest(Language, token, requestID, requestNum).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    iPreviousView.onDeleteSuccess(response.body());


                } else if (response.errorBody() != null)
                    try {
                        // The error body's stream is read once here. If it is not JSON or lacks
                        // "Message", the catch falls back to the reason phrase.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iPreviousView.onDeleteFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iPreviousView.onDeleteFailed(response.message());
                    }
                else {
                    iPreviousView.onDeleteFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // As in the list call, "400" is sent only when t has a cause whose message, or t's
                // own message, matches the network or timeout text.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iPreviousView.onDeleteFailed(400 + "");
                    } else
                        iPreviousView.onDeleteFailed(t.getMessage());
                } else
                    iPreviousView.onDeleteFailed(t.getMessage());

            }
        });

    }
}
