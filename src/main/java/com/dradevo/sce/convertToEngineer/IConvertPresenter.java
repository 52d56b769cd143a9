/*
 * Convert request contract plus the view callbacks that receive its result message.
 */
package com.dradevo.sce.convertToEngineer;

public interface IConvertPresenter {

    void onConvertRequest(String languageKey, String accessToken);

    interface ConvertView {
        void onConvertSuccess(String msg);
        void onConvertFail(String msg);
    }

}
