/*
 * Holds the order's book number as the only payload of a refund application request.
 */
package com.galsarex.olympic.model.common.askrefund;

import java.io.Serializable;

/**
 * 申请退款请求的model
 */

public class AskRefundRequestModel implements Serializable {
    private String bookNumber;

    public AskRefundRequestModel(String bookNumber) {
        this.bookNumber = bookNumber;
    }
}
