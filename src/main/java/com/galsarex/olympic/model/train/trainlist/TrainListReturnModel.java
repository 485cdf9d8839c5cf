/*
 * Extends BaseModel with a train-list body; body stays null until setBody is called.
 */
package com.galsarex.olympic.model.train.trainlist;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * Describe：训练列表
 */

public class TrainListReturnModel extends BaseModel {

    private TrainListBodyModel body;

    public TrainListBodyModel getBody() {
        return body;
    }

    public void setBody(TrainListBodyModel body) {
        this.body = body;
    }
}
