/*
 * Gson fills these four fields from the JSON keys in their @SerializedName. With getters only,
 * values come solely from parsing, and an absent key leaves its field null.
 */
package com.dradevo.sce.models.TicketsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support ticket of the member.
 */
public class TicketsListModel {
    @SerializedName("request_number")
    @Expose
    private String requestNumber;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The date is kept as the String received, unparsed.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
