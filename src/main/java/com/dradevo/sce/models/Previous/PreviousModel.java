package com.dradevo.sce.models.Previous;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One earlier request of the member for an accreditation service. The request number is what a
 * delete names.
 */
public class PreviousModel {
    /**
     * Pass this exact text to a delete; it is the only identifier the class holds, so no other
     * field can name the request.
     */
    @SerializedName("request_number")
    @Expose
    private String requestNumber;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("status")
    @Expose
    private String status;

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStatus() {
        return status;
    }
}
