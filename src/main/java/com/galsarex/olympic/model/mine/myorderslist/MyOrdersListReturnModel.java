/*
 * Extends BaseModel with an order-list body, which stays null until setBody is called.
 */
package com.galsarex.olympic.model.mine.myorderslist;

import com.galsarex.olympic.model.base.BaseModel;

public class MyOrdersListReturnModel extends BaseModel {
    private MyOrdersListBodyModel body;

    public MyOrdersListBodyModel getBody() {
        return body;
    }

    public void setBody(MyOrdersListBodyModel body) {
        this.body = body;
    }
}
