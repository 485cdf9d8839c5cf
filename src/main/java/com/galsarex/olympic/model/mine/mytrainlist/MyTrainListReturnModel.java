/*
 * Extends BaseModel with a training-list body, which stays null until setBody is called.
 */
package com.galsarex.olympic.model.mine.mytrainlist;

import com.galsarex.olympic.model.base.BaseModel;

public class MyTrainListReturnModel extends BaseModel {
    private MyTrainListBodyModel body;

    public MyTrainListBodyModel getBody() {
        return body;
    }

    public void setBody(MyTrainListBodyModel body) {
        this.body = body;
    }
}
