/*
 * Binds the park order endpoint twice for Retrofit, with the same request model as the body. One
 * method returns a Call for the reply model. The other returns an Observable wrapping the body
 * model in the shared result entity.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderBodyModel;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderRequestModel;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface GetParkOrderRequest {

    /**
     * A Call sends nothing until execute or enqueue runs, and each Call can run only once, so
     * clone it to retry.
     */
    @POST("api/park/getParkOrder.action")
    Call<GetParkOrderReturnModel> getParkOrder(@Body GetParkOrderRequestModel addLicensePlateRequestModel) throws RuntimeException;

    /**
     * Retrofit's RxJava Observables are cold, so the POST is made on each subscription.
     */
    @POST("api/park/getParkOrder.action")
    Observable<BaseResultEntity<GetParkOrderBodyModel>> getParkOrder2(@Body GetParkOrderRequestModel addLicensePlateRequestModel) throws RuntimeException;

}
