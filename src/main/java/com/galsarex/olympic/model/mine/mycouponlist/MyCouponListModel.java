/*
 * One coupon from the user's list; every value, money amounts and closing date included, is kept
 * as a String, so callers parse or format them themselves.
 */
package com.galsarex.olympic.model.mine.mycouponlist;

import java.io.Serializable;

/**
 * 我的优惠券列表中的一张优惠券
 */
public class MyCouponListModel implements Serializable {

    private String couponId;//优惠券id
    private String couponType;//优惠券类型
    private String couponName;//优惠券名称
    private String useRule;//使用规则
    private String closingDate;//截止日期
    private String couponMinMoney;//满多少可用
    private String couponCutMoney;//减免金额

    /**
     * Seven String parameters by position; swapped arguments still compile.
     */
    public MyCouponListModel(String couponId, String couponType, String couponName, String useRule, String closingDate, String couponMinMoney, String couponCutMoney) {
        // No value is trimmed, parsed or null-checked; what the caller passes is what the getters
        // return.
        this.couponId = couponId;
        this.couponType = couponType;
        this.couponName = couponName;
        this.useRule = useRule;
        this.closingDate = closingDate;
        this.couponMinMoney = couponMinMoney;
        this.couponCutMoney = couponCutMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getClosingDate() {
        return closingDate;
    }

    /**
     * The closing date is stored as given; no format is enforced, so comparing dates needs parsing
     * first.
     */
    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    /**
     * The amount is text, e.g. "20"; convert it before subtracting it from a price.
     */
    public String getCouponCutMoney() {
        return couponCutMoney;
    }

    public void setCouponCutMoney(String couponCutMoney) {
        this.couponCutMoney = couponCutMoney;
    }
}
