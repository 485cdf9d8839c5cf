/*
 * Binds the parking fee query endpoint twice for Retrofit, with the same request model as the
 * body. The results are a Call for the reply model and an Observable of the body model in the
 * shared result wrapper.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.queryparkingfees.QueryParkingFeesBodyModel;
import com.galsarex.olympic.model.parking.queryparkingfees.QueryParkingFeesRequestModel;
import com.galsarex.olympic.model.parking.queryparkingfees.QueryParkingFeesReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface QueryParkingFeesRequest {

    @POST("api/park/queryParkingFees.action")
    Call<QueryParkingFeesReturnModel> queryQueryParkingFeesList(@Body QueryParkingFeesRequestModel queryParkingFeesRequestModel) throws RuntimeException;

    /**
     * This variant posts only on subscription. It needs an RxJava call adapter on the Retrofit
     * instance that creates the interface.
     */
    @POST("api/park/queryParkingFees.action")
    Observable<BaseResultEntity<QueryParkingFeesBodyModel>> queryQueryParkingFeesList2(@Body QueryParkingFeesRequestModel queryParkingFeesRequestModel)
            throws RuntimeException;
}
