/*
 * Paged card-package query: user id, page size, page number and card type, all passed as strings
 * and stored as given, with no range checks.
 */
package com.galsarex.olympic.model.mine.mycardpackagelist;

import java.io.Serializable;

public class MyCardPackageListRequestModel implements Serializable {

    private String userId;//用户ID
    private String pageSize;//每页多少条
    private String pageNum;//第几页
    private String cardType;//卡类型

    public MyCardPackageListRequestModel(String userId, String pageSize, String pageNum, String cardType) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.cardType = cardType;
    }
}
