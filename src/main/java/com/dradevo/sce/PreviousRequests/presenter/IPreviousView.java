/*
 * Callbacks a view gets for the outcome of loading the previous-request list or deleting a
 * request. A failure message can be the text "400", which marks a network problem.
 */
package com.dradevo.sce.PreviousRequests.presenter;

import com.dradevo.sce.models.Previous.PreviousModel;

import java.util.List;

public interface IPreviousView {
    void onGetPreviousListSuccess(List<PreviousModel> previousModels);

    void onGetPreviousListFail(String msg);

    void onDeleteSuccess(String message);

    void onDeleteFailed(String errorMsg);
}
