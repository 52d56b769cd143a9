package com.dradevo.sce.models.restorePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a password restore: the email the reset link goes to.
 */
public class RestorePasswordModel {
    /**
     * Sent under the capitalised key "Email"; a lower-case key would not match.
     */
    @SerializedName("Email")
    @Expose
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
