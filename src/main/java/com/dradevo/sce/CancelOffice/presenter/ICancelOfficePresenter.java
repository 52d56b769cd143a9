/*
 * Requests the office cancel screen can start; each sends the given language and token with the
 * call and reports back only through ICancelOfficeView.
 */
package com.dradevo.sce.CancelOffice.presenter;

import com.dradevo.sce.models.CancelOffice.CancelOfficeBody;

public interface ICancelOfficePresenter {

    void onCanCancelRequest(String lang, String token, String officeId);

    void onGetPlaceReceipt(String lang, String token);

    void onCancelOffice(String lang, String token, CancelOfficeBody cancelOfficeBody);

    void onCanStopRequest(String lang, String token, String officeId);

    void onStopOffice(String lang, String token, CancelOfficeBody cancelOfficeBody);
}
