/*
 * Carries only the book number of the order whose countdown is requested, and the number is fixed
 * once passed to the constructor.
 */
package com.galsarex.olympic.model.common.countdown;

import java.io.Serializable;

/**
 * 倒计时请求的model
 */

public class CountDownRequestModel implements Serializable {
    private String bookNumber;

    public CountDownRequestModel(String bookNumber) {
        this.bookNumber = bookNumber;
    }
}
