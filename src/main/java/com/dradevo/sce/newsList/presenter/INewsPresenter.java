/*
 * Contract for requesting one page of news by size and page token.
 */
package com.dradevo.sce.newsList.presenter;

public interface INewsPresenter {

    void getOrganizationNews(int perPage, String pageInfo);

}
