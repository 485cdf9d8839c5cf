/*
 * Carries the remaining count as a String, so callers must parse it before doing arithmetic; it is
 * null until set.
 */
package com.galsarex.olympic.model.common.countdown;

import java.io.Serializable;

/**
 * 倒计时返回的body
 */

public class CountDownBodyModel implements Serializable {
    /**
     * 订单剩余支付时间(秒)，整数的字符串
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
