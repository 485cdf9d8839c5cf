/*
 * News list paging request holding the page number and page size, both as Strings, and extending
 * BaseBodyModel.
 */
package com.galsarex.olympic.model.news;

import com.galsarex.olympic.model.base.BaseBodyModel;

public class NewsListRequestModel extends BaseBodyModel {
    /*
    * 新闻列表
    * */
    private String pageNum;         //页数
    private String pageSize;        //每页个数

    public NewsListRequestModel(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
