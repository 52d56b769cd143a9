/*
 * requests starts as an empty ArrayList, so a reply lacking the "requests" key still yields an
 * empty list, not null.
 */
package com.dradevo.sce.models.previousInvoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's course invoices.
 */
public class PreviousInvoicesModel {

    @Expose
    @SerializedName("requests")
    private List<Request> requests = new ArrayList<>();

    public List<Request> getRequests() {
        return requests;
    }
}
