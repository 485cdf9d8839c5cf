/*
 * Holds the body of a membership card list response as three lists: price sort options, card type
 * options and the cards themselves. Each setter stores the list as given and each getter returns
 * that same reference.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡列表
 */

public class MembershipCardListBodyModel implements Serializable{
    /**
     * Each of the three lists stays null until its setter is called, so callers should check for
     * null before iterating.
     */
    private List<PriceSortListModel> priceSortList;
    private List<CardTypeListModel> cardTypeList;
    private List<CardListModel> cardList;

    public List<PriceSortListModel> getPriceSortList() {
        return priceSortList;
    }

    public void setPriceSortList(List<PriceSortListModel> priceSortList) {
        this.priceSortList = priceSortList;
    }

    public List<CardTypeListModel> getCardTypeList() {
        return cardTypeList;
    }

    public void setCardTypeList(List<CardTypeListModel> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    public List<CardListModel> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListModel> cardList) {
        this.cardList = cardList;
    }
}
