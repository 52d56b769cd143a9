package com.dradevo.sce.engineeringOffices.services.presenter;

import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;

import java.util.List;

/**
 * Interface used to handle the success and the fail operations when retriving offices and companies services
 */

public interface IOfficesServicesView {
    /**
     * Used for both offices and companies results. The list may be null or empty.
     */
    void onGetOfficesServicesSuccess(List<OfficesServicesModel> officesServicesModels);

    /**
     * errorMsg is "400" for network or timeout failures, otherwise a server or exception message.
     */
    void onGetOfficesServicesFailed(String errorMsg);
}
