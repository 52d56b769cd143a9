/*
 * Fetches a committee's council member list through the shared Retrofit service and reports the
 * outcome to the view. The request runs asynchronously, and exactly one of the view's two
 * callbacks is invoked per request. A 200 response hands the parsed body to the success callback.
 * Other statuses and transport failures are reduced to a single error string for the failure
 * callback.
 */
package com.dradevo.sce.ListOfCouncilMembers.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.councilMembers.ListOfCouncilMembers;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListOfMembersPresenter

        implements IListOfMembersPresenter {

    /**
     * Receives every callback; it is set once in the constructor and never cleared.
     */
    private IListOfMembersView iListOfMembersView;

    public ListOfMembersPresenter(IListOfMembersView iListOfMembersView) {
        this.iListOfMembersView = iListOfMembersView;
    }

    @Override
    public void onGetListOfMembers(String lang,String authorization,String committeeId) {
        // enqueue returns at once, so this method finishes before the view hears anything.
        SceApplication.getRetrofitMethods()
                .getListOfCouniclMembers(lang,authorization,committeeId).enqueue(new Callback<ListOfCouncilMembers>() {
            @Override
            public void onResponse(Call<ListOfCouncilMembers> call, Response<ListOfCouncilMembers> response) {
                // Only exactly 200 counts as success; another 2xx such as 204 has no error body
                // and reaches the final branch with the status message.
                if (response.code() == 200) {
                    iListOfMembersView.onGetListOfMembersSuccess(response.body());
                } else if (response.errorBody() != null) {
                    // If the error body is not JSON or lacks "Message", the view gets the status
                    // message instead.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // getString throws when "Message" is missing, which sends control to the
                        // catch below.
                        iListOfMembersView.onGetListOfMembersFailed(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iListOfMembersView.onGetListOfMembersFailed(response.message());
                    }
                } else {
                    iListOfMembersView.onGetListOfMembersFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<ListOfCouncilMembers> call, Throwable t) {
                // getCause().getMessage() may be null here, so it is read through String.valueOf.
                if (t.getCause() != null) {
                    // The unreachable check reads the cause's message, while the timeout checks
                    // read the outer throwable's message. Any match is reported as the string
                    // "400" instead of the exception text.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                            || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iListOfMembersView.onGetListOfMembersFailed("400");
                    } else {
                        // Here and in the cause-less branch below, the throwable's message is
                        // passed unchanged and may be null.
                        iListOfMembersView.onGetListOfMembersFailed(t.getMessage());
                    }
                } else
                    iListOfMembersView.onGetListOfMembersFailed(t.getMessage());
            }
        });
    }
}
