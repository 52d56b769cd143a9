/*
 * Declares what a printing-request screen asks of its presenter: sending a printing request,
 * checking a phone number, and loading district and city lists.
 */
package com.dradevo.sce.PrintingRequest.presenter;

import com.dradevo.sce.models.printing.PrintingBody;

public interface IPrintingPresenter {
    void onRequestPrinting(String language, String token, PrintingBody printingBody);

    void validatePhoneNumber(String phoneNum);

    void getDistrictList(String language);

    void getCitesList(String language, String districtID);
}
