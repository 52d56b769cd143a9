/*
 * Callbacks that receive the arbitration model or an error text, where "400" signals a
 * connectivity failure.
 */
package com.dradevo.sce.EngineeringArbitration.presenter;

import com.dradevo.sce.models.Arbitration.MyArbitrationModel;

public interface IArbitrationInfoView {
    void onGetArbitrationInfoSuccess(MyArbitrationModel myArbitrationModel);
    void onGetArbitrationInfoFailed(String errorMsg);
}
