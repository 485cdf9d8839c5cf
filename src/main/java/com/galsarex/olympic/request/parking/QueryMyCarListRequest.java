/*
 * Declares a Retrofit service that posts the car list query model to the my-cars endpoint and
 * returns the reply as a Call.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.querymycarlist.QueryMyCarListRequestModel;
import com.galsarex.olympic.model.parking.querymycarlist.QueryMyCarListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QueryMyCarListRequest {

    /**
     * The declared RuntimeException is unchecked, so callers need not catch it.
     */
    @POST("api/park/myCars/queryMyCarList.action")
    Call<QueryMyCarListReturnModel> queryMyCarListReturnModel(@Body QueryMyCarListRequestModel queryMyCarListRequestModel) throws RuntimeException;

}
