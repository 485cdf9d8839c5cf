/*
 * One card in the user's card package: id, picture path, type, name, balance, and purchase and
 * closing dates, all stored as strings. A seven-argument constructor fills every field, and
 * setters allow each to be changed afterwards.
 */
package com.galsarex.olympic.model.mine.mycardpackagelist;

import java.io.Serializable;

public class MyCardPackageListModel implements Serializable{

    private String cardId;//卡ID
    private String picPath;//卡图片
    private String cardType;//卡类型
    private String cardName;//卡名称
    /**
     * Balance and dates are stored as raw strings, so any sums or date comparisons need parsing
     * first.
     */
    private String balance;//卡余额
    private String purchaseDate;//购买日期
    /**
     * The field name begins with a capital letter, so it differs from the constructor and setter
     * parameter closingDate and can be assigned without "this". Renaming the field to closingDate
     * would turn those assignments into self-assignments unless "this" is added.
     */
    private String ClosingDate;//失效日期

    public MyCardPackageListModel(String cardId, String picPath, String cardType, String cardName, String balance, String purchaseDate, String closingDate) {
        this.cardId = cardId;
        this.picPath = picPath;
        this.cardType = cardType;
        this.cardName = cardName;
        this.balance = balance;
        this.purchaseDate = purchaseDate;
        ClosingDate = closingDate;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getClosingDate() {
        return ClosingDate;
    }

    public void setClosingDate(String closingDate) {
        ClosingDate = closingDate;
    }
}
