/*
 * Extends BaseModel with a coach-detail body; body stays null until setBody is called.
 */
package com.galsarex.olympic.model.train.coachinfo;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * Describe：教练详情
 */
public class CoachInfoReturnModel extends BaseModel {

    private CoachInfoBodyModel body;

    public CoachInfoBodyModel getBody() {
        return body;
    }

    public void setBody(CoachInfoBodyModel body) {
        this.body = body;
    }
}
