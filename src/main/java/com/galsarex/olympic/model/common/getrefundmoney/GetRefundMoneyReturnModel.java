/*
 * Joins the BaseModel part of a refund-amount response with a GetRefundMoneyBodyModel, whose
 * refundMoney string holds the amount.
 */
package com.galsarex.olympic.model.common.getrefundmoney;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 获取退款金额返回的整体Model
 */

public class GetRefundMoneyReturnModel extends BaseModel {
    private GetRefundMoneyBodyModel body;

    public GetRefundMoneyBodyModel getBody() {
        return body;
    }

    public void setBody(GetRefundMoneyBodyModel body) {
        this.body = body;
    }
}
