/*
 * Describes one coupon offered when choosing how to pay: its id, type, name, minimum spend, amount
 * cut and picture path.
 */
package com.galsarex.olympic.model.common.paytype;

import java.io.Serializable;

/**
 * 请求订单支付类型返回的CouponListModel
 */

public class CouponListModel implements Serializable {
    private String couponId;
    private String couponType;
    private String couponName;
    private String couponMinMoney;
    /**
     * couponMinMoney and couponCutMoney are Strings, so any comparison of an order total against
     * the minimum needs them parsed first.
     */
    private String couponCutMoney;

    /**
     * This is the only constructor and it takes all six values, so Java provides no no-argument
     * constructor; couponPicPath is assigned here even though its field is declared further down.
     */
    public CouponListModel(String couponId, String couponType, String couponName, String couponMinMoney, String couponCutMoney,String couponPicPath) {
        this.couponId = couponId;
        this.couponType = couponType;
        this.couponName = couponName;
        this.couponMinMoney = couponMinMoney;
        this.couponCutMoney = couponCutMoney;
        this.couponPicPath=couponPicPath;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponMinMoney() {
        return couponMinMoney;
    }

    public void setCouponMinMoney(String couponMinMoney) {
        this.couponMinMoney = couponMinMoney;
    }

    public String getCouponCutMoney() {
        return couponCutMoney;
    }

    public void setCouponCutMoney(String couponCutMoney) {
        this.couponCutMoney = couponCutMoney;
    }
    /**
     * Holds the path of the coupon's picture as a plain String, and its form is not checked
     * anywhere in this class.
     */
    private String couponPicPath;


    public String getCouponPicPath() {
        return couponPicPath;
    }

    public void setCouponPicPath(String couponPicPath) {
        this.couponPicPath = couponPicPath;
    }
}
