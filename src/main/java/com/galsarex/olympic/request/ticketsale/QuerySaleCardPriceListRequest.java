/*
 * Declares a Retrofit service that posts the sale card price list query model and returns the
 * decoded price list reply as a Call. Nothing is sent until the Call is executed or enqueued.
 */
package com.galsarex.olympic.request.ticketsale;

import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.QuerySaleCardPriceListRequestModel;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.QuerySaleCardPriceListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QuerySaleCardPriceListRequest {

    @POST("api/ticketSale/querySaleCardPriceList.action")
    Call<QuerySaleCardPriceListReturnModel> querySaleCardPriceList(@Body QuerySaleCardPriceListRequestModel querySaleCardPriceListRequestModel) throws RuntimeException;
}
