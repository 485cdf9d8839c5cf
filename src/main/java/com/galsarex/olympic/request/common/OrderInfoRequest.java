/*
 * Declares the order detail endpoint for Retrofit; the reply is parsed into OrderInfoReturnModel
 * by the converter registered on the Retrofit instance.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.orderinfo.OrderInfoRequestModel;
import com.galsarex.olympic.model.common.orderinfo.OrderInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**公共—订单详情
 */
public interface OrderInfoRequest {
    @POST("api/public/order/orderInfo.action")
    Call<OrderInfoReturnModel> orderInfo(@Body OrderInfoRequestModel requestModel) throws RuntimeException;
}
