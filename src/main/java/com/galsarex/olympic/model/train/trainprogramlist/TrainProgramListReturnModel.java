/*
 * Training program list response that adds a TrainProgramListBodyModel body to the inherited
 * BaseModel fields; getBody returns null until setBody is called.
 */
package com.galsarex.olympic.model.train.trainprogramlist;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 训练项目列表返回参数
 */

public class TrainProgramListReturnModel extends BaseModel {
    private TrainProgramListBodyModel body;

    public TrainProgramListBodyModel getBody() {
        return body;
    }

    public void setBody(TrainProgramListBodyModel body) {
        this.body = body;
    }
}
