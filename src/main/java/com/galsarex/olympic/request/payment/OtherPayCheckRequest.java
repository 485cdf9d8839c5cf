/*
 * Binds the payment check endpoint under the order app path twice for Retrofit. The first method
 * yields a Call for the reply model. The second yields an Observable of the body model inside the
 * shared result wrapper.
 */
package com.galsarex.olympic.request.payment;

import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckBodyModel;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckRequestModel;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface OtherPayCheckRequest {

    @POST("api/orderApp/otherPayCheck.action")
    Call<OtherPayCheckReturnModel> otherPayCheck(@Body OtherPayCheckRequestModel otherPayCheckRequestModel) throws RuntimeException;

    /**
     * Each subscription to this Observable makes a fresh POST with the same request model.
     */
    @POST("api/orderApp/otherPayCheck.action")
    Observable<BaseResultEntity<OtherPayCheckBodyModel>> otherPayCheck2(@Body OtherPayCheckRequestModel otherPayCheckRequestModel) throws RuntimeException;

}
