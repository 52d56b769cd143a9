/*
 * Receives either one page of licence search results or an error message for that request.
 */
package com.dradevo.sce.Search_result.presenter;

import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;

public interface ISearchResultView {
    void onGetResultSuccess(ValidateLincenseModel validateLincenseModel);

    void onGetResultFail(String errorMsg);
}
