package com.dradevo.sce.models.Bills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One accreditation bill of the member, as the bills tab lists it.
 */
public class BillsModel {
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * The dates are kept as the server sends them and are never parsed here.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("payment_option")
    @Expose
    private String paymentOption;
    /**
     * Boxed, so a bill without an amount stays null.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    @SerializedName("status")
    @Expose
    private String status;

    public String getNumber() {
        return number;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    /**
     * Unboxing a null amount throws NullPointerException, so check it before formatting.
     */
    public Double getAmount() {
        return amount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * The raw status string is returned; no mapping to fixed values happens here.
     */
    public String getStatus() {
        return status;
    }
}
