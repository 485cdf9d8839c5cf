/*
 * Describes one payment option for an order: its ids and name, a remark, a discount amount, a
 * picture path, a verifyPassword string and a remaining count.
 */
package com.galsarex.olympic.model.common.paytype;

import java.io.Serializable;

/**
 * 请求订单支付类型返回的PayTypeListModel
 */

public class PayTypeListModel implements Serializable {
    private String paytypeId;
    private String payType;
    private String payName;
    private String remark;
    /**
     * The discount amount is kept as a String and must be parsed before arithmetic;
     * PayOrderRequestModel has a field with the same name and type.
     */
    private String discountAmoun;
    private String picPath;
    private String verifyPassword;
    /**
     * remainNum is not a constructor parameter, so it stays null until setRemainNum is called.
     */
    private String remainNum;

    /**
     * The seven String parameters come in the order paytypeId, payType, payName, remark,
     * discountAmoun, picPath, verifyPassword; because they all share one type, a swapped pair
     * compiles and silently stores wrong data.
     */
    public PayTypeListModel(String paytypeId, String payType, String payName, String remark, String discountAmoun, String picPath, String verifyPassword) {
        this.paytypeId = paytypeId;
        this.payType = payType;
        this.payName = payName;
        this.remark = remark;
        this.discountAmoun = discountAmoun;
        this.picPath = picPath;
        this.verifyPassword = verifyPassword;
    }

    public String getPaytypeId() {
        return paytypeId;
    }

    public void setPaytypeId(String paytypeId) {
        this.paytypeId = paytypeId;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDiscountAmoun() {
        return discountAmoun;
    }

    public void setDiscountAmoun(String discountAmoun) {
        this.discountAmoun = discountAmoun;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }
}
