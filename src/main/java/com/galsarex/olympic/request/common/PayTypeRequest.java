/*
 * Declares the payment type endpoint for Retrofit, posting PayTypeRequestModel as the body and
 * returning a Call for PayTypeReturnModel.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.paytype.PayTypeRequestModel;
import com.galsarex.olympic.model.common.paytype.PayTypeReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**公共—支付方式
 */
public interface PayTypeRequest {
    @POST("api/public/order/payType.action")
    Call<PayTypeReturnModel> payType(@Body PayTypeRequestModel requestModel) throws RuntimeException;
}
