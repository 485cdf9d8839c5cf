/*
 * Names the order to delete by its book number, which is set once in the constructor and has no
 * setter.
 */
package com.galsarex.olympic.model.common.deleteorder;

import java.io.Serializable;

/**
 * 删除订单请求的model
 */

public class DeleteOrderRequestModel implements Serializable {
    private String bookNumber;

    public DeleteOrderRequestModel(String bookNumber) {
        this.bookNumber = bookNumber;
    }
}
