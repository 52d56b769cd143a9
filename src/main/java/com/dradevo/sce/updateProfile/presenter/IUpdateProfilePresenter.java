/*
 * Requests the profile screen can make: upload a photo, or change phone number and email.
 */
package com.dradevo.sce.updateProfile.presenter;

import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;

public interface IUpdateProfilePresenter {

    void updatePhoto(String lang, String token, UpdatePhotoBody updatePhotoBody);

    void updateProfile(String lang, String token, String phoneNum,String email);
}
