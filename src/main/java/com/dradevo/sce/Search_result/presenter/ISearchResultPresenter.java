/*
 * Requests one page of licence search results for a language, search body, page number and page
 * size.
 */
package com.dradevo.sce.Search_result.presenter;

import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;

public interface ISearchResultPresenter {
    void getSearchResultList(String lang, ValidateLincenseBody validateLincenseBody, int pageNum, int pageSize);
}
