/*
 * Holds one recharge option as an item id, name and amount, all strings filled through setters.
 * price is text, such as "100", so it needs parsing before any sum.
 */
package com.galsarex.olympic.model.ticketsale.queryrechargemoney;

import java.io.Serializable;

/**
 * 充值条件：一个可选的充值商品
 */
public class ConditionModel implements Serializable {

    private String goodId;//商品id
    private String goodName;//商品名称
    private String price;//商品金额

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
