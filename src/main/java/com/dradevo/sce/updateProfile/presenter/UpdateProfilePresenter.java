/*
 * Sends photo and profile updates through the application's shared Retrofit service without
 * blocking, and turns each result into one call on the view. Only HTTP 200 counts as success and
 * passes the response body along. Every other outcome passes a message string. The literal "400"
 * is used as a marker for an unreachable network or a timeout, not as an HTTP status.
 */
package com.dradevo.sce.updateProfile.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfilePresenter implements IUpdateProfilePresenter {

    private IUpdateProfileView iUpdateProfileView;

    public UpdateProfilePresenter(IUpdateProfileView iUpdateProfileView) {
        this.iUpdateProfileView = iUpdateProfileView;
    }

    @Override
    public void updatePhoto(String lang, String token, UpdatePhotoBody updatePhotoBody) {
        SceApplication.getRetrofitMethods().updatePhoto(lang, token, updatePhotoBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Any other 2xx code, for example 201, is reported as a failure with the HTTP
                // reason phrase.
                if (response.code() == 200) {

                    iUpdateProfileView.onUpdatePhotoSuccess(response.body());
                } else if (response.code() == 401) {
                    // 401 is passed as its code text, so the view can tell an authorization
                    // failure apart from other errors.
                    iUpdateProfileView.onUpdatePhotoFailed(Integer.toString(response.code()));
                } else {
                    iUpdateProfileView.onUpdatePhotoFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // The network and timeout tests run only when the throwable has a cause; a timeout
                // without a cause falls to the last branch and passes its raw message.
                if (t.getCause() != null) {

                    // String.valueOf turns a null message into "null", so contains never sees
                    // null.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        // "400" is a marker string for a connectivity failure.
                        iUpdateProfileView.onUpdatePhotoFailed("400");
                    } else {
                        iUpdateProfileView.onUpdatePhotoFailed(t.getMessage());
                    }
                } else {
                    iUpdateProfileView.onUpdatePhotoFailed(t.getMessage());
                }
            }
        });
    }

    @Override
    public void updateProfile(String lang, String token, String phoneNum,String email) {

        SceApplication.getRetrofitMethods().updateProfile(lang, token,phoneNum,email).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.code() == 200) {
                    iUpdateProfileView.onUpdateProfile(response.body());
                }
                else if (response.errorBody() != null) {

                    // The error body is expected to be JSON with a "Message" field. If parsing
                    // fails or the key is missing, the code falls back to the HTTP reason phrase.
                    try {
                        //handle error
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        iUpdateProfileView.onUpdateProfileFailed(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iUpdateProfileView.onUpdateProfileFailed(response.message());
                    }
                } else {

                    // With no error body, only the HTTP reason phrase is available.
                    iUpdateProfileView.onUpdateProfileFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                if (t.getCause() != null) {

                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        // Same connectivity marker as the photo upload, so both failure callbacks
                        // can be checked for "400" the same way.
                        iUpdateProfileView.onUpdateProfileFailed("400");
                    } else {
                        iUpdateProfileView.onUpdateProfileFailed(t.getMessage());
                    }
                } else {
                    iUpdateProfileView.onUpdateProfileFailed(t.getMessage());
                }
            }
        });
    }
}
