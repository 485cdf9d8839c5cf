/*
 * Extends BaseModel with a body holding the coach list; body stays null until setBody is called.
 */
package com.galsarex.olympic.model.train.coachlistbyid;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * Describe：训练
 */
public class CoachListByIdReturnModel extends BaseModel {

    private CoachListByIdBodyModel body;

    public CoachListByIdBodyModel getBody() {
        return body;
    }

    public void setBody(CoachListByIdBodyModel body) {
        this.body = body;
    }
}
