/*
 * Extends BaseModel with a body of type CreateTrainOrderBodyModel, which declares no fields, so
 * the body carries no data of its own.
 */
package com.galsarex.olympic.model.train.createtrainorder;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * Describe：训练报名
 */
public class CreateTrainOrderReturnModel extends BaseModel {
    
    private CreateTrainOrderBodyModel body;

    public CreateTrainOrderBodyModel getBody() {
        return body;
    }

    public void setBody(CreateTrainOrderBodyModel body) {
        this.body = body;
    }
}
