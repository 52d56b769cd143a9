package com.dradevo.sce.models.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in member's profile as the profile screen shows it. An empty instance is also posted
 * on EventBus to tell RestorePasswordFragment that a login happened.
 */
public class UserProfileModel {
    /**
     * On the login-event instance every field is null, so a subscriber must not read the profile
     * from it.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("MembershipNumber")
    @Expose
    private String membershipNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * The photo is a URL to load, not image data.
     */
    @SerializedName("PhotoUrl")
    @Expose
    private String photoUrl;

    public String getFullName() {
        return fullName;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
