/*
 * Declares the order payment endpoint for Retrofit; unlike the other order calls, its path sits
 * under api/paymentApp rather than api/public/order.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.payorder.PayOrderRequestModel;
import com.galsarex.olympic.model.common.payorder.PayOrderReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**公共—订单支付
 */
public interface PayOrderRequest {
    @POST("api/paymentApp/paymentOrder.action")
    Call<PayOrderReturnModel> payOrder(@Body PayOrderRequestModel requestModel) throws RuntimeException;
}
