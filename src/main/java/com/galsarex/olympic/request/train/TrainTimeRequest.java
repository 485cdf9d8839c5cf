/*
 * Declares a Retrofit service that posts the train time query model and returns the decoded train
 * time reply as a Call.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.traintime.TrainTimeRequestModel;
import com.galsarex.olympic.model.train.traintime.TrainTimeReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrainTimeRequest {

    @POST("api/train/queryTrainTime.action")
    Call<TrainTimeReturnModel> trainTime(@Body TrainTimeRequestModel trainTimeRequestModel) throws RuntimeException;

}
