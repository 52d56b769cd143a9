package com.dradevo.sce.RenewOffice.presenter;

import com.dradevo.sce.models.renewOffice.RenewOfficeBody;
import com.dradevo.sce.models.renewOffice.UploadAttachedBody;

/**
 * Requests of the office renewal; each answers through exactly one IRenewOfficeView callback.
 */
public interface IRenewOfficePresenter {
    /**
     * officeId is checked for renewal eligibility; the answer arrives in onCheckCanRenewSuccess or
     * onCheckCanRenewFailed.
     */
    void canRenewOffice(String lang, String token, String officeId);

    void onGetPlaceReceipt(String lang, String token);

    /**
     * On success the created request's id comes back through onRenewOfficeSuccess.
     */
    void onRenewOffice(String lang, String token, RenewOfficeBody renewOfficeBody);

    void uploadAttach(String lang, String token, UploadAttachedBody uploadAttachedBody);
}
