/*
 * Declares the order countdown endpoint for Retrofit; the path is relative, so it resolves against
 * the base URL of whichever Retrofit instance creates this interface.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.countdown.CountDownRequestModel;
import com.galsarex.olympic.model.common.countdown.CountDownReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**公共—订单倒计时
 */
public interface CountDownRequest {
    @POST("api/common/order/countDown.action")
    Call<CountDownReturnModel> countDown(@Body CountDownRequestModel requestModel) throws RuntimeException;
}
