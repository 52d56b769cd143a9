/*
 * Connects the profile screen to the remote API. Each request is queued asynchronously through the
 * app-wide Retrofit methods, and its outcome goes back to the single view given to the
 * constructor. Both requests map results the same way. HTTP 200 hands the body to the success
 * callback, 401 passes the code as the text "401", and any other status passes the response's
 * status message. Transport failures that match unreachable-network or timeout text collapse into
 * the string "400". The presenter keeps no per-request state, so calls may overlap and each
 * reports on its own.
 */
package com.dradevo.sce.User.profile.ProfilePresenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;
import com.dradevo.sce.models.UserProfile.UserProfileModel;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter implements  IProfilePresenter {

    /**
     * Receives every result, so it must be set before any response arrives or the callbacks would
     * throw.
     */
    IProfileView iProfileView;

    public ProfilePresenter(IProfileView iProfileView) {
        this.iProfileView = iProfileView;
    }

    @Override
    public void getUserProfile(String lang, String userToken) {
        SceApplication.getRetrofitMethods().getUserProfile(lang, userToken).enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    iProfileView.onGetUserProfileSuccess(response.body());
                } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    // A 401 reaches the view as "401", which lets it tell an expired token apart
                    // from other failures; for example, a 500 instead yields its reason phrase.
                    iProfileView.onGetUserFail(Integer.toString(response.code()));
                } else {
                    iProfileView.onGetUserFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {
                if (t.getCause() != null) {
                    // String.valueOf turns a null message into "null", so these checks never
                    // throw. The unreachable text is looked for only in the cause's message, while
                    // the timeout words are looked for in the outer message.
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iProfileView.onGetUserFail("400");
                    } else {
                        iProfileView.onGetUserFail(t.getMessage());
                    }
                } else {
                    // With no cause the message is forwarded unchanged, even if it mentions a
                    // timeout, and it may be null.
                    iProfileView.onGetUserFail(t.getMessage());
                }
            }
        });
    }

    @Override
    public void updatePhoto(String lang, String userToken, UpdatePhotoBody updatePhotoBody) {
        // Same status and failure mapping as getUserProfile, reported through the photo callbacks
        // instead.
        SceApplication.getRetrofitMethods().updatePhoto(lang, userToken, updatePhotoBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    iProfileView.onUpdatePhotoSuccess(response.body());
                } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    iProfileView.onUpdatePhotoFailed(Integer.toString(response.code()));
                } else {
                    iProfileView.onUpdatePhotoFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        iProfileView.onUpdatePhotoFailed("400");
                    } else {
                        iProfileView.onUpdatePhotoFailed(t.getMessage());
                    }
                } else {
                    iProfileView.onUpdatePhotoFailed(t.getMessage());
                }
            }
        });
    }

}
