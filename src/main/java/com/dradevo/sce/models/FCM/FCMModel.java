/*
 * Maps a device registration to JSON with a numeric mobile type and two token strings, one under
 * FCMToken and one under AppleToken.
 */
package com.dradevo.sce.models.FCM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMModel {
    /**
     * Gson matches these capitalized keys exactly, unlike the snake_case keys used by the other
     * models, so any change in case breaks the mapping.
     */
    @Expose
    @SerializedName("MobileType")
    private Integer mobileType;

    @Expose
    @SerializedName("FCMToken")
    private String fCMToken;

    @Expose
    @SerializedName("AppleToken")
    private String appleToken;

    public Integer getMobileType() {
        return mobileType;
    }

    public void setMobileType(Integer mobileType) {
        this.mobileType = mobileType;
    }

    public String getFCMToken() {
        return fCMToken;
    }

    public void setFCMToken(String fCMToken) {
        this.fCMToken = fCMToken;
    }

    public String getAppleToken() {
        return appleToken;
    }

    public void setAppleToken(String appleToken) {
        this.appleToken = appleToken;
    }
}
