/*
 * Gson reads each field from the JSON key in its @SerializedName. With getters only, values come
 * solely from deserialization, and a key missing from the reply leaves that field null.
 */
package com.dradevo.sce.models.OfficesRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One request made for an office (renew, cancel, stop).
 */
public class OfficesRequestsModel {
    @SerializedName("request_number")
    @Expose
    private String requestNumber;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    /**
     * The creation time is kept in the text form received; nothing here parses it.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("request_status")
    @Expose
    private String requestStatus;

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getCreated() {
        return created;
    }

    public String getRequestStatus() {
        return requestStatus;
    }
}
