/*
 * Holds the refund amount returned for an order as a String, so callers must parse it before doing
 * arithmetic with it.
 */
package com.galsarex.olympic.model.common.getrefundmoney;

import java.io.Serializable;

/**
 * 获取退款金额返回的body
 */

public class GetRefundMoneyBodyModel implements Serializable{
    private String refundMoney;

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }
}
