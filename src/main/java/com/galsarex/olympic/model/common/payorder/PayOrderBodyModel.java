/*
 * Holds the pay-order response body: ten String values, each with a plain getter and setter and no
 * checks or conversion, so a value missing from the answer stays null. Serializable lets the whole
 * body travel in an Intent extra.
 */
package com.galsarex.olympic.model.common.payorder;

import java.io.Serializable;

/**
 * 请求支付订单返回的body
 */

public class PayOrderBodyModel implements Serializable {
    private String payTn;//支付宝支付的订单串
    /**
     * Kept as text exactly as received; parse it before any comparison or sum.
     */
    private String actualMoney;//实际支付金额
    /**
     * sign through prepayid are passed on unchanged; nothing in this class builds or verifies
     * them.
     */
    private String sign;
    private String timestamp;
    private String noncestr;
    private String partnerid;
    private String packages;
    private String appid;
    private String partnerKey;//apikey
    private String prepayid;

    public String getPayTn() {
        return payTn;
    }

    public void setPayTn(String payTn) {
        this.payTn = payTn;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
}
