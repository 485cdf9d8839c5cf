/*
 * Declares the delete order endpoint for Retrofit; the RuntimeException in the signature is
 * unchecked, so callers are not forced to catch anything.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.deleteorder.DeleteOrderRequestModel;
import com.galsarex.olympic.model.common.deleteorder.DeleteOrderReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**公共—删除订单
 */
public interface DeleteOrderRequest {
    @POST("api/public/order/deleteOrder.action")
    Call<DeleteOrderReturnModel> deleteOrder(@Body DeleteOrderRequestModel requestModel) throws RuntimeException;
}
