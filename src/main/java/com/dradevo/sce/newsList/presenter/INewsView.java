/*
 * Callbacks the presenter uses to deliver a news page or an error message.
 */
package com.dradevo.sce.newsList.presenter;

import com.dradevo.sce.models.newsModel.NewsModel;

public interface INewsView {

    void onGetNewsSuccess(NewsModel body);
    void OnGetNewsFail(String errorMsg);
}
