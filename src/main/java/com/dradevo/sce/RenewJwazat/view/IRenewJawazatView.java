/*
 * Callbacks a view receives when the UpdateJawazat submission succeeds or fails.
 */
package com.dradevo.sce.RenewJwazat.view;

public interface IRenewJawazatView {

    void onSubmitUpdateJawazatSuccess(String msg);
    void onSubmitUpdateJawazatFail(String error);
}
