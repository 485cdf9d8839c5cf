/*
 * Wraps a refund application response: the BaseModel part plus an AskRefundBodyModel, a class that
 * declares no fields, and the body stays null until setBody is called.
 */
package com.galsarex.olympic.model.common.askrefund;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 申请退款返回的整体Model
 */

public class AskRefundReturnModel extends BaseModel {
    private AskRefundBodyModel body;

    public AskRefundBodyModel getBody() {
        return body;
    }

    public void setBody(AskRefundBodyModel body) {
        this.body = body;
    }
}
