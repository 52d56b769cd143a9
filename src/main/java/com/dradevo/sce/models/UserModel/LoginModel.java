package com.dradevo.sce.models.UserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of a login: the member's access token and identity type ("nid", "iqama" or other).
 */
public class LoginModel {
    /**
     * The key is "AccessToken" with a capital A; Gson matches case-sensitively, so a differently
     * cased key leaves the token null.
     */
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("IdentityType")
    @Expose
    private String identityType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdentityType() {
        return identityType;
    }
}
