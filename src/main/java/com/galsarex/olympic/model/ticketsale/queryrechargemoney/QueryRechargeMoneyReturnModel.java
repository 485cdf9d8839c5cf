/*
 * Wraps a recharge amount query response by extending BaseModel with a body holding the amounts
 * and conditions.
 */
package com.galsarex.olympic.model.ticketsale.queryrechargemoney;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 充值金额查询
 */

public class QueryRechargeMoneyReturnModel extends BaseModel {
    private QueryRechargeMoneyBodyModel body;

    public QueryRechargeMoneyBodyModel getBody() {
        return body;
    }

    public void setBody(QueryRechargeMoneyBodyModel body) {
        this.body = body;
    }
}
