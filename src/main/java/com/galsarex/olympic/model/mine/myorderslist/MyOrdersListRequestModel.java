/*
 * Packs user id, show flag, page number and page size for an order-list request as strings, fixed
 * by the constructor because no accessors are declared.
 */
package com.galsarex.olympic.model.mine.myorderslist;

import java.io.Serializable;

public class MyOrdersListRequestModel implements Serializable{

    public MyOrdersListRequestModel(String userId, String showFlag, String pageNum, String pageSize) {
        this.userId = userId;
        this.showFlag = showFlag;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private String userId;
    private String showFlag;
    private String pageNum;
    private String pageSize;

}
