/*
 * Gson fills these five fields from the JSON keys named in @SerializedName. There are no setters,
 * so values come only from parsing, and a key absent from the reply leaves its getter returning
 * null. Every value, the amount included, stays the text received.
 */
package com.dradevo.sce.models.OfficesBills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice of an office request.
 */
public class OfficesBillsModel {
    @SerializedName("request_number")
    @Expose
    private String requestNumber;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    /**
     * The amount is held as a String, so any sum or comparison must parse it first and handle null
     * or non-numeric text.
     */
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }
}
