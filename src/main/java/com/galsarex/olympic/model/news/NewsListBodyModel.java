package com.galsarex.olympic.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the news list reply. newsList stays null until it is set.
 */
public class NewsListBodyModel implements Serializable {

    private List<NewsListModel> newsList;

    public List<NewsListModel> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListModel> newsList) {
        this.newsList = newsList;
    }
}
