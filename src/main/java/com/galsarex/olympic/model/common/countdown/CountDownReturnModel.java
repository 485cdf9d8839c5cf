/*
 * Pairs the BaseModel part of a countdown response with its CountDownBodyModel, which is reached
 * through the body getter and setter.
 */
package com.galsarex.olympic.model.common.countdown;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 倒计时返回的整体Model
 */

public class CountDownReturnModel extends BaseModel {
    private CountDownBodyModel body;

    public CountDownBodyModel getBody() {
        return body;
    }

    public void setBody(CountDownBodyModel body) {
        this.body = body;
    }
}
