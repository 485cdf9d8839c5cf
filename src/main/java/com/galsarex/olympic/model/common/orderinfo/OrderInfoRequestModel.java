/*
 * Requests one order's details by book number, which is fixed once passed to the constructor.
 */
package com.galsarex.olympic.model.common.orderinfo;

import java.io.Serializable;

/**
 * 请求订单详情信息的model
 */

public class OrderInfoRequestModel implements Serializable {
    private String bookNumber;

    public OrderInfoRequestModel(String bookNumber) {
        this.bookNumber = bookNumber;
    }
}
