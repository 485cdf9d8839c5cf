/*
 * Pay-type response: the BaseModel part plus a PayTypeBodyModel holding the order's pay types and
 * coupons.
 */
package com.galsarex.olympic.model.common.paytype;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 请求订单支付类型返回的整体Model
 */

public class PayTypeReturnModel extends BaseModel {
    private PayTypeBodyModel body;

    public PayTypeBodyModel getBody() {
        return body;
    }

    public void setBody(PayTypeBodyModel body) {
        this.body = body;
    }
}
