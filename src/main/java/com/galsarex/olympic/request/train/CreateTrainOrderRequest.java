/*
 * Declares a Retrofit service that posts the train order creation model and returns the decoded
 * reply as a Call, which is sent only on execute or enqueue.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.createtrainorder.CreateTrainOrderRequestModel;
import com.galsarex.olympic.model.train.createtrainorder.CreateTrainOrderReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreateTrainOrderRequest {

    @POST("api/train/queryCreateTrainOrder.action")
    Call<CreateTrainOrderReturnModel> createTrainOrder(@Body CreateTrainOrderRequestModel createTrainOrderRequestModel) throws RuntimeException;

}
