/*
 * Requests the admin departments list in the current app language (MainActivity.getLanguage)
 * through the Retrofit service and reports the result to an IBaseView. A 200 response passes the
 * body to onSuccess. Other statuses pass the JSON error body's "Message" to onFail, or the HTTP
 * reason phrase when there is no body or parsing fails. Transport failures whose cause mentions an
 * unreachable network, or whose message mentions a timeout, are reported as the string "400". All
 * other transport failures pass the throwable's own message, which may be null.
 */
package com.dradevo.sce.AdminDepartments.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.AdminDepartments.AdminModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminPresenter implements IAdminPresenter {

    /**
     * Receives every result of the request; it is set once in the constructor.
     */
    IBaseView iAdminView;

    public AdminPresenter(IBaseView iBaseView) {
        this.iAdminView = iBaseView;
    }

    @Override
    public void getAdminList() {
        SceApplication.getRetrofitMethods().getAdminsDepartments(MainActivity.getLanguage()).enqueue(new Callback<ArrayList<AdminModel>>() {
            @Override
            public void onResponse(Call<ArrayList<AdminModel>> call, Response<ArrayList<AdminModel>> response) {
                // Only exactly 200 is success; other 2xx codes reach onFail with the reason
                // phrase.
                if (response.code() == 200) {
                    iAdminView.onSuccess(response.body());
                } else {
                    if (response.errorBody() != null){
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            iAdminView.onFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            // A malformed error body is reported with the HTTP reason phrase.
                            e.printStackTrace();
                            iAdminView.onFail(response.message());
                        }
                    }else {
                        iAdminView.onFail(response.message());
                    }
                }
            }
            @Override
            public void onFailure(Call<ArrayList<AdminModel>> call, Throwable t) {
                // Without a cause, even a timeout is reported with its raw message rather than
                // "400".
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iAdminView.onFail("400");
                    }else {
                        iAdminView.onFail( t.getMessage());
                    }
                } else {
                    iAdminView.onFail(t.getMessage());
                }
            }
        });
    }

}
