/*
 * Wraps a card sale price list response by extending BaseModel with a body holding the list of
 * price entries.
 */
package com.galsarex.olympic.model.ticketsale.querysalecardpricelist;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 会员卡售卖价格列表查询
 */

public class QuerySaleCardPriceListReturnModel extends BaseModel {
    private QuerySaleCardPriceListBodyModel body;

    public QuerySaleCardPriceListBodyModel getBody() {
        return body;
    }

    public void setBody(QuerySaleCardPriceListBodyModel body) {
        this.body = body;
    }
}
