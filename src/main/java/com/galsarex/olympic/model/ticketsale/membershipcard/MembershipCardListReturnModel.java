/*
 * Wraps a membership card list response by extending BaseModel with a body of price sorts, card
 * types and cards.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 会员卡列表
 */

public class MembershipCardListReturnModel extends BaseModel {
    private MembershipCardListBodyModel body;

    public MembershipCardListBodyModel getBody() {
        return body;
    }

    public void setBody(MembershipCardListBodyModel body) {
        this.body = body;
    }
}
