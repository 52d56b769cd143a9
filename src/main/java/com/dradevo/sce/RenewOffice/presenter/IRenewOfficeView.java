package com.dradevo.sce.RenewOffice.presenter;

import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.renewOffice.CanRenewModel;

import java.util.List;

/**
 * Callbacks of the office renewal: eligibility, receipt places, the request and its uploads. A
 * failure message is "400" for no network or a timeout.
 */
public interface IRenewOfficeView {
    void onGetPlaceReceiptSuccess(List<PlaceReceiptLicenseModel> placeReceiptLicenseModel);

    /**
     * msg is the server's "Message", the status text, "400", or a possibly null exception message.
     */
    void onGetPlaceReceiptFailed(String msg);

    void onCheckCanRenewSuccess(CanRenewModel canRenewModel);

    void onCheckCanRenewFailed(String msg);

    /**
     * @param requestID the id of the created request, which each upload is attached to
     */
    void onRenewOfficeSuccess(String requestID);

    void onRenewOfficeFail(String msg);

    /**
     * msg is the response body of a 200 answer.
     */
    void onUploadSuccess(String msg);

    /**
     * Each upload reports once, either here or in onUploadSuccess.
     */
    void onUploadFail(String msg);
}
