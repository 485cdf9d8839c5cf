/*
 * Describes one entry of a card sale price list: a goods ID and type, a card ID and name, and an
 * original and a discount price. The class declares no constructor, so it is created empty and
 * filled one field at a time through its setters.
 */
package com.galsarex.olympic.model.ticketsale.querysalecardpricelist;

import java.io.Serializable;

/**
 * 会员卡售卖价格列表查询
 */

public class SaleCardPriceListModel implements Serializable{
    private String goodId;
    private String cardId;
    private String goodType;
    /**
     * Both prices are Strings, so any saving from the discount must be computed after parsing; a
     * field never set stays null.
     */
    private String originalPrice;
    private String discountPrice;
    private String cardName;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
