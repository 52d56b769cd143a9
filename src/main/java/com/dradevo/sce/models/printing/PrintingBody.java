/*
 * Carries the recipient and delivery address of a printing request: mobile, Arabic and English
 * names, free-text address, region id and city id. Gson maps each to a snake_case key. All values
 * are Strings, set together by the constructor and editable through the setters.
 */
package com.dradevo.sce.models.printing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrintingBody {

    @SerializedName("receiver_mobile")
    @Expose
    private String receiverMobile;
    /**
     * The Arabic and English names are separate fields with separate keys. Neither is derived from
     * the other, so both must be supplied.
     */
    @SerializedName("receiver_name_arabic")
    @Expose
    private String receiverNameArabic;
    @SerializedName("receiver_name_english")
    @Expose
    private String receiverNameEnglish;
    @SerializedName("full_address")
    @Expose
    private String fullAddress;
    /**
     * The region and city ids are independent Strings, and nothing here checks that the city
     * belongs to the region.
     */
    @SerializedName("region_id")
    @Expose
    private String regionId;
    @SerializedName("city_id")
    @Expose
    private String cityId;

    /**
     * The six String parameters follow field order. Passing them in another order still compiles
     * but sends values under the wrong keys, for example the English name under
     * "receiver_name_arabic" if the two names are swapped. Null arguments are stored unchanged,
     * and default Gson then leaves those keys out of the JSON.
     */
    public PrintingBody(String receiverMobile, String receiverNameArabic, String receiverNameEnglish, String fullAddress, String regionId,
                        String cityId) {
        this.receiverMobile = receiverMobile;
        this.receiverNameArabic = receiverNameArabic;
        this.receiverNameEnglish = receiverNameEnglish;
        this.fullAddress = fullAddress;
        this.regionId = regionId;
        this.cityId = cityId;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverNameArabic() {
        return receiverNameArabic;
    }

    public void setReceiverNameArabic(String receiverNameArabic) {
        this.receiverNameArabic = receiverNameArabic;
    }

    public String getReceiverNameEnglish() {
        return receiverNameEnglish;
    }

    public void setReceiverNameEnglish(String receiverNameEnglish) {
        this.receiverNameEnglish = receiverNameEnglish;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
