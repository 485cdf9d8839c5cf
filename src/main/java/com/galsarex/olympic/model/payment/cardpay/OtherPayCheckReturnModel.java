/*
 * Adds one body field to BaseModel for the other-pay check reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.payment.cardpay;

import com.galsarex.olympic.model.base.BaseModel;

public class OtherPayCheckReturnModel extends BaseModel{

    private OtherPayCheckBodyModel body; // 主体

    public OtherPayCheckBodyModel getBody() {
        return body;
    }

    public void setBody(OtherPayCheckBodyModel body) {
        this.body = body;
    }
}
