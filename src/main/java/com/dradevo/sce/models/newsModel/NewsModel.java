package com.dradevo.sce.models.newsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of news; nextPageUrl holds the next page's "Paged..." query and is null on the last
 * page.
 */
public class NewsModel {
    @Expose
    @SerializedName("News")
    private List<News> news;
    /**
     * Null marks the last page, where paging stops. The setter lets a caller clear or replace the
     * query.
     */
    @Expose
    @SerializedName("NextPageUrl")
    private String nextPageUrl;

    public List<News> getNews() {
        return news;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }
}
