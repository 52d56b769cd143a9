/*
 * Gson maps the snake_case keys onto these five fields. There are no setters, so only parsing sets
 * them, and a missing key leaves null.
 */
package com.dradevo.sce.models.previousInvoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invoice of one course registration; every value arrives as a String.
 */
public class Request {

    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;
    @Expose
    @SerializedName("course_name")
    private String courseName;
    @Expose
    @SerializedName("course_start_date")
    private String courseStartDate;
    /**
     * The expiry date stays as the text received; nothing here parses or compares it.
     */
    @Expose
    @SerializedName("expire_date")
    private String expireDate;
    /**
     * statusTxt holds the status as the reply's text; nothing here maps it to a fixed set of
     * values.
     */
    @Expose
    @SerializedName("status_txt")
    private String statusTxt;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getStatusTxt() {
        return statusTxt;
    }
}
