package com.dradevo.sce.models.UserProfile;

import android.graphics.Bitmap;

/**
 * Unsaved edits of the update-profile screen (email, phone and picked photo), kept in the tab's
 * fragment state so they survive the fragment being recreated.
 */
public class UpdateProfileData {
    /**
     * Each field is null until its setter runs.
     */
    private String email;
    private String phoneNum;
    /**
     * Holds the decoded Bitmap itself, so the image stays in memory as long as this object is
     * kept.
     */
    private Bitmap image;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
