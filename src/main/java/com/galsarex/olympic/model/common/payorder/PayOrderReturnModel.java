/*
 * Payment response: the BaseModel part plus a PayOrderBodyModel body, reached through its getter
 * and setter.
 */
package com.galsarex.olympic.model.common.payorder;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 请求支付订单返回的Model
 */

public class PayOrderReturnModel extends BaseModel {
    private PayOrderBodyModel body;

    public PayOrderBodyModel getBody() {
        return body;
    }

    public void setBody(PayOrderBodyModel body) {
        this.body = body;
    }
}
