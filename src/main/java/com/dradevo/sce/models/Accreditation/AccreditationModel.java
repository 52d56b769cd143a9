/*
 * Holds one accreditation entry that Gson maps from JSON. It pairs Arabic and English names with a
 * request id and a create flag, and each field has a plain getter and setter with no further
 * logic.
 */
package com.dradevo.sce.models.Accreditation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccreditationModel {
    @SerializedName("arabic_name")
    @Expose
    private String arabicName;
    /**
     * This boxed Boolean stays null when the can_create key is missing from the JSON, and unboxing
     * that null into a primitive boolean throws NullPointerException.
     */
    @SerializedName("can_create")
    @Expose
    private Boolean canCreate;
    @SerializedName("english_name")
    @Expose
    private String englishName;
    @SerializedName("request_id")
    @Expose
    private String requestId;

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public Boolean getCanCreate() {
        return canCreate;
    }

    public void setCanCreate(Boolean canCreate) {
        this.canCreate = canCreate;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
