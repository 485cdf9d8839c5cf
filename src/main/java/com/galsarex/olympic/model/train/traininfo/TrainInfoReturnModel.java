/*
 * Extends BaseModel with a train-detail body that stays null until setBody is called.
 */
package com.galsarex.olympic.model.train.traininfo;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * Describe：训练详情model
 */

public class TrainInfoReturnModel extends BaseModel {

    private TrainInfoBodyModel body;

    public TrainInfoBodyModel getBody() {
        return body;
    }

    public void setBody(TrainInfoBodyModel body) {
        this.body = body;
    }
}
