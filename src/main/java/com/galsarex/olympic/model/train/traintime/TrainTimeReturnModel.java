/*
 * Training time response that adds a TrainTimeBodyModel body to the BaseModel fields; body is null
 * until setBody runs.
 */
package com.galsarex.olympic.model.train.traintime;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 训练时间段返回参数
 */

public class TrainTimeReturnModel extends BaseModel {
    private TrainTimeBodyModel body;

    public TrainTimeBodyModel getBody() {
        return body;
    }

    public void setBody(TrainTimeBodyModel body) {
        this.body = body;
    }
}
