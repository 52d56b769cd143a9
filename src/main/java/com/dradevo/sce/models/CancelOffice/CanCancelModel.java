/*
 * Maps a JSON object that holds a can_request flag together with a reason string.
 */
package com.dradevo.sce.models.CancelOffice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CanCancelModel {
    @Expose
    @SerializedName("can_request")
    private Boolean canRequest;

    @Expose
    @SerializedName("reason")
    private String reason;

    public Boolean getCanRequest() {
        return canRequest;
    }

    public void setCanRequest(Boolean canRequest) {
        this.canRequest = canRequest;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
