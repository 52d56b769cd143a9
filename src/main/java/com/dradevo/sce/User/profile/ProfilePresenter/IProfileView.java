/*
 * Callbacks a profile screen receives with the outcome of profile loads and photo updates, success
 * or failure.
 */
package com.dradevo.sce.User.profile.ProfilePresenter;

import com.dradevo.sce.models.UserProfile.UserProfileModel;

public interface IProfileView  {

    void onGetUserProfileSuccess(UserProfileModel userProfileModel);

    void onGetUserFail(String message);

    void onUpdatePhotoSuccess(String s);

    void onUpdatePhotoFailed(String s);

}
