/*
 * Extended user profile data carried in the reply: the user type, membership number, rank and two
 * image paths, then counts for the shopping cart, each order stage, the card package and coupons.
 * Every value, the counts included, is held as a String. Callers must parse numbers themselves and
 * handle null for any field that was never set. Each field has a plain getter and setter with no
 * checks or conversion.
 */
package com.galsarex.olympic.model.mine.userextendinfo;

import java.io.Serializable;

public class UserExtendInfoBodyModel implements Serializable {


    /*
    * 用户信息拓展
    * */

    private String userType;

    // 会员信息
    private String leaguerNum;          // 会员编号
    private String leaguerRank;         // 会员级别
    /**
     * Stored as a path string only; nothing here checks or loads it.
     */
    private String leaguerPicPath;      // 会员背景图
    private String leaguerTitle;        // 会员级别字样图

    /**
     * The count fields from here down are Strings, not ints. A value such as "3" must be parsed
     * before any arithmetic, and a count that was never set reads as null rather than 0.
     */
    private String shoppingCartNum;         // 购物车中的商品数量
    private String toBePaymentNum;          // 待付款 商品数量
    private String toBeShippedNum;          // 待发货 商品数量
    private String toBeReceiptNum;          // 待收货 商品数量
    private String toBeEvaluateNum;         // 待评价 商品数量

    /**
     * The card and coupon counts follow the same String rule as the order counts above.
     */
    private String cardPackageNum;          // 卡包 卡数量
    private String  couponNum;              // 优惠券 数量

    public String getUserType() {
        return userType;
    }

    /**
     * Setters store the value unchanged, including null or an empty string.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLeaguerNum() {
        return leaguerNum;
    }

    public void setLeaguerNum(String leaguerNum) {
        this.leaguerNum = leaguerNum;
    }

    public String getLeaguerRank() {
        return leaguerRank;
    }

    public void setLeaguerRank(String leaguerRank) {
        this.leaguerRank = leaguerRank;
    }

    public String getLeaguerPicPath() {
        return leaguerPicPath;
    }

    public void setLeaguerPicPath(String leaguerPicPath) {
        this.leaguerPicPath = leaguerPicPath;
    }

    public String getLeaguerTitle() {
        return leaguerTitle;
    }

    public void setLeaguerTitle(String leaguerTitle) {
        this.leaguerTitle = leaguerTitle;
    }

    public String getShoppingCartNum() {
        return shoppingCartNum;
    }

    public void setShoppingCartNum(String shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public String getToBePaymentNum() {
        return toBePaymentNum;
    }

    public void setToBePaymentNum(String toBePaymentNum) {
        this.toBePaymentNum = toBePaymentNum;
    }

    public String getToBeShippedNum() {
        return toBeShippedNum;
    }

    public void setToBeShippedNum(String toBeShippedNum) {
        this.toBeShippedNum = toBeShippedNum;
    }

    public String getToBeReceiptNum() {
        return toBeReceiptNum;
    }

    public void setToBeReceiptNum(String toBeReceiptNum) {
        this.toBeReceiptNum = toBeReceiptNum;
    }

    public String getToBeEvaluateNum() {
        return toBeEvaluateNum;
    }

    public void setToBeEvaluateNum(String toBeEvaluateNum) {
        this.toBeEvaluateNum = toBeEvaluateNum;
    }

    public String getCardPackageNum() {
        return cardPackageNum;
    }

    public void setCardPackageNum(String cardPackageNum) {
        this.cardPackageNum = cardPackageNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }
}
