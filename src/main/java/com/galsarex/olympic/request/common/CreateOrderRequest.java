/*
 * Declares the create order endpoint for Retrofit in two forms that post the same request model to
 * the same path.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.CreateOrderReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

/**公共—创建订单
 */
public interface CreateOrderRequest {
    @POST("api/orderApp/createOrder.action")
    Call<CreateOrderReturnModel> createOrder(@Body CreateOrderRequestModel requestModel) throws RuntimeException;


    /**
     * Returns an RxJava Observable instead of a Call, so the Retrofit instance needs an RxJava
     * call adapter. The reply is a BaseResultEntity wrapping CreateOrderBodyModel rather than a
     * CreateOrderReturnModel.
     */
    @POST("api/orderApp/createOrder.action")
    Observable<BaseResultEntity<CreateOrderBodyModel>> createOrder2(@Body CreateOrderRequestModel requestModel) throws RuntimeException;

}
