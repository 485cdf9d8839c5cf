/*
 * Carries a recharge amount query for one member chip card and a requested recharge amount, both
 * fixed through the constructor.
 */
package com.galsarex.olympic.model.ticketsale.queryrechargemoney;

import java.io.Serializable;

/**
 * 充值金额查询
 */

public class QueryRechargeMoneyRequestModel implements Serializable {
    private String memberChipCardId;/*会员芯片卡ID*/
    private String rechargeMoney;/*充值金额*/

    public QueryRechargeMoneyRequestModel(String memberChipCardId, String rechargeMoney) {
        this.memberChipCardId = memberChipCardId;
        this.rechargeMoney = rechargeMoney;/*充值金额*/
    }
}
