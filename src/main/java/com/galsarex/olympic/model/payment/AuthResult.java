/*
 * Turns the Map returned by an Alipay auth call into fields. The constructor first picks
 * resultStatus and result from the map. It then splits result on & and keeps the text that follows
 * auth_code= and result_code=. A null map or a missing result leaves the matching fields null.
 */
package com.galsarex.olympic.model.payment;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的结果：resultStatus，以及从 result 串中取出的 result_code、auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }

        // With no result string there is nothing to split, so authCode and resultCode stay null.
        if (result == null) {
            return;
        }
        // For example, with result set to result_code="200"&auth_code="abc" and removeBrackets
        // true, the loop gives resultCode 200 and authCode abc.
        String[] resultValue = result.split("&");
        for (String value : resultValue) {
            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
                continue;
            }
            if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
                continue;
            }
        }
    }

    /**
     * Strips at most one double quote at each end, so "200" in quotes becomes 200. If remove is
     * false, or str is null or empty, str comes back unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove) {
            if (!TextUtils.isEmpty(str)) {
                if (str.startsWith("\"")) {
                    str = str.replaceFirst("\"", "");
                }
                if (str.endsWith("\"")) {
                    str = str.substring(0, str.length() - 1);
                }
            }
        }
        return str;
    }

    /**
     * Cuts off as many leading characters as the header has. Callers pass only parts that start
     * with that prefix, so for auth_code=abc the method returns abc.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length(), data.length());
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the resultCode ("200" = 授权成功)
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }
}
