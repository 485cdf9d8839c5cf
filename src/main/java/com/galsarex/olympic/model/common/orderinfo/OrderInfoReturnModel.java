/*
 * Order-detail response: the BaseModel part plus an OrderInfoBodyModel holding the order's fields,
 * and the body is null until setBody is called.
 */
package com.galsarex.olympic.model.common.orderinfo;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 请求订单详情信息返回的整体Model
 */

public class OrderInfoReturnModel extends BaseModel {
    private OrderInfoBodyModel body;

    public OrderInfoBodyModel getBody() {
        return body;
    }

    public void setBody(OrderInfoBodyModel body) {
        this.body = body;
    }
}
