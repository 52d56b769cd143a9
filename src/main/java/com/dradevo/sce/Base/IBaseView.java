/*
 * Callbacks a presenter uses to deliver a parsed response or an error message.
 */
package com.dradevo.sce.Base;

public interface IBaseView {
    void onSuccess(Object respond);

    void onFail(String errorMessage);
}
