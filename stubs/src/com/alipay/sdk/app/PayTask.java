/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves. Written from its one
 * caller, PayTypeActivity: payV2 takes the order string and answers with Alipay's result map
 * (resultStatus, result, memo). It is a billing stand-in: no payment is ever made, so it answers
 * unpaid, as a user who cancels in the Alipay sheet would ("6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
