/*
 * Copies resultStatus and result out of the Map from an Alipay payV2 call and ignores every other
 * key. Unlike AuthResult, it keeps result as one unparsed string.
 */
package com.galsarex.olympic.model.payment;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 payV2 同步返回的结果：从结果 Map 中取出 resultStatus、result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        // Comparing each key gives the same result as two direct lookups. A key that is absent
        // leaves its field null, and a null map leaves both fields null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /**
     * @return the resultStatus ("9000" = 支付成功)
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
