/*
 * Carries a card sale price list query, keyed by one card ID set in the constructor.
 */
package com.galsarex.olympic.model.ticketsale.querysalecardpricelist;

import java.io.Serializable;

/**
 * 会员卡售卖价格列表查询
 */

public class QuerySaleCardPriceListRequestModel implements Serializable {
    private String cardId;/*卡ID*/

    public QuerySaleCardPriceListRequestModel(String cardId) {
        this.cardId = cardId;/*卡ID*/
    }
}
