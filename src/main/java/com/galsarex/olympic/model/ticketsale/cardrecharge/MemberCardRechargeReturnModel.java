/*
 * Wraps a member card recharge response by extending BaseModel with a body holding the recharge
 * details, null until setBody is called.
 */
package com.galsarex.olympic.model.ticketsale.cardrecharge;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 会员卡充值
 */

public class MemberCardRechargeReturnModel extends BaseModel {
    private MemberCardRechargeBodyModel body;

    public MemberCardRechargeBodyModel getBody() {
        return body;
    }

    public void setBody(MemberCardRechargeBodyModel body) {
        this.body = body;
    }
}
