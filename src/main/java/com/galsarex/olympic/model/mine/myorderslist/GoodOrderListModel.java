/*
 * Describes one goods line inside an order as eleven string fields, each filled by the only
 * constructor and each readable and writable through a matching getter and setter. No field is
 * parsed or checked, so numbers such as price, cut price and count stay text and any arithmetic on
 * them is up to the caller. Instances are collected into the goods list of MyOrdersListModel.
 */
package com.galsarex.olympic.model.mine.myorderslist;

import java.io.Serializable;

public class GoodOrderListModel implements Serializable{

    /**
     * Because this constructor is declared, Java supplies no no-argument constructor, so every
     * instance must receive all eleven values in this order; a null argument is stored as is.
     */
    public GoodOrderListModel(String goodFkid, String goodId, String goodType, String goodPrice, String goodCutPrice, String goodName, String goodCount, String goodDescribeFirst, String goodDescribeSecond, String goodDescribeThird, String goodPicPath) {
        this.goodFkid = goodFkid;
        this.goodId = goodId;
        this.goodType = goodType;
        this.goodPrice = goodPrice;
        this.goodCutPrice = goodCutPrice;
        this.goodName = goodName;
        this.goodCount = goodCount;
        this.goodDescribeFirst = goodDescribeFirst;
        this.goodDescribeSecond = goodDescribeSecond;
        this.goodDescribeThird = goodDescribeThird;
        this.goodPicPath = goodPicPath;
    }

    private String goodFkid;
    private String goodId;
    private String goodType;
    /**
     * Price and cut price are kept as separate strings; nothing here relates them or checks that
     * either is numeric.
     */
    private String goodPrice;
    private String goodCutPrice;
    private String goodName;
    /**
     * A count of "2" stays the string "2"; callers must parse it before multiplying it by a price.
     */
    private String goodCount;
    /**
     * The three description slots are stored independently, and any of them may be null.
     */
    private String goodDescribeFirst;
    private String goodDescribeSecond;
    private String goodDescribeThird;
    private String goodPicPath;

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
        this.goodCount = goodCount;
    }

    public String getGoodDescribeFirst() {
        return goodDescribeFirst;
    }

    public void setGoodDescribeFirst(String goodDescribeFirst) {
        this.goodDescribeFirst = goodDescribeFirst;
    }

    public String getGoodDescribeSecond() {
        return goodDescribeSecond;
    }

    public void setGoodDescribeSecond(String goodDescribeSecond) {
        this.goodDescribeSecond = goodDescribeSecond;
    }

    public String getGoodDescribeThird() {
        return goodDescribeThird;
    }

    public void setGoodDescribeThird(String goodDescribeThird) {
        this.goodDescribeThird = goodDescribeThird;
    }

    public String getGoodPicPath() {
        return goodPicPath;
    }

    public void setGoodPicPath(String goodPicPath) {
        this.goodPicPath = goodPicPath;
    }
}
