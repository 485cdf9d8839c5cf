/*
 * Serializable body of the home-page response, grouping four lists: focus items, function
 * shortcuts, news items and recommended items. Each list is stored and returned by reference. Any
 * of the lists stays null until its setter runs, so readers can meet null as well as empty lists.
 */
package com.galsarex.olympic.model.homeview;

import java.io.Serializable;
import java.util.List;

public class MainHomePageBodyModel implements Serializable {

    private List<HomeFocusListModel> homeFocusList;
    /**
     * Function entries carry only an id, title, icon path and route, unlike the other three lists,
     * whose entries share one eleven-field shape.
     */
    private List<HomeFunctionListModel> homeFunctionList;
    private List<HomeNewsListModel> homeNewsList;
    private List<HomeRecommendListModel> homeRecommendList;

    public List<HomeFocusListModel> getHomeFocusList() {
        return homeFocusList;
    }

    public void setHomeFocusList(List<HomeFocusListModel> homeFocusList) {
        this.homeFocusList = homeFocusList;
    }

    public List<HomeFunctionListModel> getHomeFunctionList() {
        return homeFunctionList;
    }

    public void setHomeFunctionList(List<HomeFunctionListModel> homeFunctionList) {
        this.homeFunctionList = homeFunctionList;
    }

    public List<HomeNewsListModel> getHomeNewsList() {
        return homeNewsList;
    }

    public void setHomeNewsList(List<HomeNewsListModel> homeNewsList) {
        this.homeNewsList = homeNewsList;
    }

    public List<HomeRecommendListModel> getHomeRecommendList() {
        return homeRecommendList;
    }

    public void setHomeRecommendList(List<HomeRecommendListModel> homeRecommendList) {
        this.homeRecommendList = homeRecommendList;
    }
}
