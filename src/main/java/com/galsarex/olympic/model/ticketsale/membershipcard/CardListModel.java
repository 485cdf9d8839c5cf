/*
 * Describes one membership card on sale by ids, name, codes, price, picture, purchase notice and a
 * detail page address. goodId and goodType name the card as a purchasable item, while cardId,
 * cardCode and orgCode name the card itself and its organisation. All ten fields are strings that
 * start null and are filled through setters.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import java.io.Serializable;

/**
 * 会员卡列表中的一张卡
 */
public class CardListModel implements Serializable {

    private String cardId;//卡id
    private String goodId;//商品id
    private String goodType;//商品类型
    /**
     * The price is text, such as "99.00", so it must be parsed before any arithmetic. Parsing it
     * into a binary floating type can lose cents.
     */
    private String price;//价格
    private String cardName;//卡名称
    private String cardCode;//卡代码
    private String orgCode;//机构代码
    /**
     * Stored as received; nothing here checks that it is a well-formed address.
     */
    private String htmlUrl;//详情页地址
    /**
     * Free text stored as received; it stays null if it is never set.
     */
    private String purchaseNotice;//购买须知
    private String cardPicPath;//卡图片地址

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getPurchaseNotice() {
        return purchaseNotice;
    }

    public void setPurchaseNotice(String purchaseNotice) {
        this.purchaseNotice = purchaseNotice;
    }

    public String getCardPicPath() {
        return cardPicPath;
    }

    public void setCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
    }
}
