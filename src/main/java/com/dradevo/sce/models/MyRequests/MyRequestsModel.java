/*
 * Wraps the response's requests array in a list of Request objects.
 */
package com.dradevo.sce.models.MyRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's course registrations.
 */
public class MyRequestsModel {

    /**
     * Starts empty, so a response without the requests key gives an empty list instead of null.
     */
    @Expose
    @SerializedName("requests")
    private List<Request> requests = new ArrayList<>();

    public List<Request> getRequests() {
        return requests;
    }
}
