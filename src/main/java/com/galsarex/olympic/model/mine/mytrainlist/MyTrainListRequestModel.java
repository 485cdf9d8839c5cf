/*
 * Packs user id, type, page size and page number for a training-list request as strings, fixed by
 * the constructor since no accessors exist.
 */
package com.galsarex.olympic.model.mine.mytrainlist;

import java.io.Serializable;

public class MyTrainListRequestModel implements Serializable{

    public MyTrainListRequestModel(String userId, String type, String pageSize, String pageNum) {
        this.userId = userId;
        this.type = type;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    private String userId;
    private String type;
    private String pageSize;
    private String pageNum;
}
