/*
 * Declares the order refund endpoint for Retrofit in two forms that post the same request model to
 * the same path.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.common.askrefund.AskRefundBodyModel;
import com.galsarex.olympic.model.common.askrefund.AskRefundRequestModel;
import com.galsarex.olympic.model.common.askrefund.AskRefundReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

/**订单退款接口
 */
public interface AskRefundRequest {

    /**
     * This Call form parses the whole reply into AskRefundReturnModel. askRefund2 instead emits a
     * BaseResultEntity wrapping AskRefundBodyModel and needs an RxJava call adapter.
     */
    @POST("api/public/order/askRefund.action")
    Call<AskRefundReturnModel> askRefund(@Body AskRefundRequestModel requestModel) throws RuntimeException;

    // 退单接口（Observable形式）
    @POST("api/public/order/askRefund.action")
    Observable<BaseResultEntity<AskRefundBodyModel>> askRefund2(@Body AskRefundRequestModel requestModel) throws RuntimeException;



}
