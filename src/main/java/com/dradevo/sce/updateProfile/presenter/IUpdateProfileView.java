/*
 * Results a presenter reports back for photo and profile updates, each with a message.
 */
package com.dradevo.sce.updateProfile.presenter;

public interface IUpdateProfileView {

    void onUpdatePhotoSuccess(String msg);

    void onUpdatePhotoFailed(String errorMsg);

    void onUpdateProfile(String msg);

    void onUpdateProfileFailed(String errorMsg);
}
