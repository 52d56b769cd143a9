/*
 * Results for the cancel screen. A failure string is a server "Message", an HTTP status text, a
 * throwable message, or the fixed "400" for network-down and timeout cases.
 */
package com.dradevo.sce.CancelOffice.presenter;

import com.dradevo.sce.models.CancelOffice.CanCancelModel;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;

import java.util.List;

public interface ICancelOfficeView {
    void onCanCancelRequestSuccess(CanCancelModel canCancelModel);

    void onCanCancelRequestFailed(String error);

    void onGetPlaceReceiptSuccess(List<PlaceReceiptLicenseModel> placeReceiptLicenseModel);

    void onGetPlaceReceiptFailed(String error);

    void onCancelOfficeSuccess(String message);

    void onCancelOfficeFail(String error);
}
