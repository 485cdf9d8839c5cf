/*
 * Bundles a user id, a position, paging values and a program id, each as text fixed by the
 * constructor; the class has no accessors.
 */
package com.galsarex.olympic.model.train.trainlist;

import java.io.Serializable;

/**
 * Describe：训练列表
 */

public class TrainListRequestModel implements Serializable {
    private String userId;//用户id
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * The paging values are strings, so callers must convert numbers first, for example with
     * String.valueOf(20), before building the request.
     */
    private String pageSize;//每页显示数量
    private String pageNum;//第几页
    private String trainProgramId;//课程id

    public TrainListRequestModel(String userId, String longitude, String latitude, String pageSize,
                                 String pageNum, String trainProgramId) {
        this.userId = userId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.trainProgramId = trainProgramId;
    }
}
