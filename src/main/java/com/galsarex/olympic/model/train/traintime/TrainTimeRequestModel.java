/*
 * Request values for fetching training time intervals: a training id and a selected date, both
 * strings fixed at construction.
 */
package com.galsarex.olympic.model.train.traintime;

import java.io.Serializable;

/**
 * <p>
 * Description: 训练时间段列表请求参数
 */

public class TrainTimeRequestModel implements Serializable {
    private String trainId;
    private String selectDate;

    public TrainTimeRequestModel(String trainId, String selectDate) {
        this.trainId = trainId;
        this.selectDate = selectDate;
    }
}
