/*
 * Serializable line item for an order request. It identifies the good, its venue link, its type
 * code, its original and discounted price, its name, its quantity and its card code. All nine
 * values are strings, set together by the only constructor and changeable afterwards through
 * setters. Nothing here computes a line total or checks that goodCutPrice does not exceed
 * goodPrice.
 */
package com.galsarex.olympic.model.createorder;

import java.io.Serializable;

public class GoodOrderList implements Serializable {

    /**
     * 商品关联ID
     */
    private String goodFkid;
    /**
     * 商品ID
     */
    private String goodId;
    /**
     * 商品关联场馆ID
     */
    private String venueSaleId;
    /**
     * 商品类型（1学习卡，2体测，3培训，4商城）
     */
    private String goodType;
    /**
     * 商品价格
     */
    private String goodPrice;
    /**
     * 商品优惠后价格
     */
    private String goodCutPrice;
    /**
     * 商品名
     */
    private String goodName;
    /**
     * 商品数量
     */
    private String goodCount;
    /**
     * 卡种ID,若为培训课程则不传
     */
    private String cardCode;

    /**
     * With no no-argument constructor, each instance starts from all nine values. Every argument
     * is a String in a fixed order, so swapping goodFkid and goodId, or goodPrice and
     * goodCutPrice, still compiles; any argument may be null.
     */
    public GoodOrderList(String goodFkid, String goodId, String venueSaleId, String goodType, String goodPrice, String goodCutPrice, String goodName, String goodCount, String cardCode) {
        this.goodFkid = goodFkid;
        this.goodId = goodId;
        this.venueSaleId = venueSaleId;
        this.goodType = goodType;
        this.goodPrice = goodPrice;
        this.goodCutPrice = goodCutPrice;
        this.goodName = goodName;
        this.goodCount = goodCount;
        this.cardCode = cardCode;
    }

    public String getGoodFkid() {
        return goodFkid;
    }

    public void setGoodFkid(String goodFkid) {
        this.goodFkid = goodFkid;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getVenueSaleId() {
        return venueSaleId;
    }

    public void setVenueSaleId(String venueSaleId) {
        this.venueSaleId = venueSaleId;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodCutPrice() {
        return goodCutPrice;
    }

    public void setGoodCutPrice(String goodCutPrice) {
        this.goodCutPrice = goodCutPrice;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        // The count is text, so a line total needs parsing: for example, goodCutPrice "12.50" with
        // goodCount "2" only gives 25.00 once the caller converts both strings to numbers.
        this.goodCount = goodCount;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
