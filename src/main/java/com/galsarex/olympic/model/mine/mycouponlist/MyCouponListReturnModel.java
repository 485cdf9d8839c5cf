/*
 * Extends BaseModel with a coupon-list body, which is null until setBody is called.
 */
package com.galsarex.olympic.model.mine.mycouponlist;

import com.galsarex.olympic.model.base.BaseModel;

public class MyCouponListReturnModel extends BaseModel {
    private MyCouponListBodyModel body;

    public MyCouponListBodyModel getBody() {
        return body;
    }

    public void setBody(MyCouponListBodyModel body) {
        this.body = body;
    }
}
