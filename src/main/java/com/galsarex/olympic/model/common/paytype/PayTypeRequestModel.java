/*
 * Requests the pay types for one order, given orgCode first and bookNumber second; both are
 * Strings, so reversing them still compiles.
 */
package com.galsarex.olympic.model.common.paytype;

import java.io.Serializable;

/**
 * 请求订单支付类型的model
 */

public class PayTypeRequestModel implements Serializable {
    private String orgCode;
    private String bookNumber;

    public PayTypeRequestModel(String orgCode, String bookNumber) {
        this.orgCode = orgCode;
        this.bookNumber = bookNumber;
    }
}
