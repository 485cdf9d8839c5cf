/*
 * Declares a Retrofit service that posts the payment records query model and returns the decoded
 * reply model as a Call, which runs only on execute or enqueue.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.querypaymentrecords.QueryPaymentRecordsRequestModel;
import com.galsarex.olympic.model.parking.querypaymentrecords.QueryPaymentRecordsReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QueryPaymentRecordsRequest {

    @POST("api/park/queryPaymentRecords.action")
    Call<QueryPaymentRecordsReturnModel> queryPaymentRecords(@Body QueryPaymentRecordsRequestModel queryPaymentRecordsRequestModel) throws RuntimeException;

}
