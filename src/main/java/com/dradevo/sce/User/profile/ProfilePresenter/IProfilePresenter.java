/*
 * Profile presenter contract: start a profile load or a photo update, each with language and
 * token.
 */
package com.dradevo.sce.User.profile.ProfilePresenter;

import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;

public interface IProfilePresenter {
    void getUserProfile(String lang, String userToken);

    void updatePhoto(String lang, String userToken, UpdatePhotoBody updatePhotoBody);

}
