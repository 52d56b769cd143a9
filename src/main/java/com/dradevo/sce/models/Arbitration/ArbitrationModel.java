package com.dradevo.sce.models.Arbitration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the public arbitrators list. The list starts empty, so a page without the key
 * still gives a list.
 */
public class ArbitrationModel {
    /**
     * Keys here are lower-case, unlike the capitalized keys of other feeds. The empty default
     * holds only when the key is absent.
     */
    @SerializedName("arbitrations")
    @Expose
    private List<Arbitrator> arbitrations = new ArrayList<>();

    public List<Arbitrator> getArbitrations() {
        return arbitrations;
    }
}
