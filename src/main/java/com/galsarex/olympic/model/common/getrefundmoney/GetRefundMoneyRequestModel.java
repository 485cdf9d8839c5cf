/*
 * Asks for the refund amount of one order, which is identified by the book number passed to the
 * constructor.
 */
package com.galsarex.olympic.model.common.getrefundmoney;

import java.io.Serializable;

/**
 * 获取退款金额请求的model
 */

public class GetRefundMoneyRequestModel implements Serializable {

    private String bookNumber;

    public GetRefundMoneyRequestModel(String bookNumber) {
        this.bookNumber = bookNumber;
    }
    
}
