/*
 * Pairs a card type code with its name as two strings filled through setters. Both start null, and
 * nothing in this class ties one value to the other.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import java.io.Serializable;

/**
 * 会员卡类型
 */
public class CardTypeListModel implements Serializable {

    private String cardTypeCode;//会员卡类型代码
    private String cardTypeName;//会员卡类型名称

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
}
