/*
 * Holds the body of a card sale price list response as a single list of price entries, stored and
 * returned as the same reference and null until set.
 */
package com.galsarex.olympic.model.ticketsale.querysalecardpricelist;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡售卖价格列表查询
 */

public class QuerySaleCardPriceListBodyModel implements Serializable{
    private List<SaleCardPriceListModel> saleCardPriceList;

    public List<SaleCardPriceListModel> getSaleCardPriceList() {
        return saleCardPriceList;
    }

    public void setSaleCardPriceList(List<SaleCardPriceListModel> saleCardPriceList) {
        this.saleCardPriceList = saleCardPriceList;
    }
}
