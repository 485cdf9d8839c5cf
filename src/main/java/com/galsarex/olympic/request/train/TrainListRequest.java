/*
 * Declares a Retrofit service that posts the train list query model under the train app path and
 * returns the decoded list reply as a Call.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.trainlist.TrainListRequestModel;
import com.galsarex.olympic.model.train.trainlist.TrainListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrainListRequest {

    @POST("api/trainApp/queryTrainList.action")
    Call<TrainListReturnModel> queryTrainList(@Body TrainListRequestModel trainListRequestModel) throws RuntimeException;

}
