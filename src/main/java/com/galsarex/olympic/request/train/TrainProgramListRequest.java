/*
 * Declares a Retrofit service that posts the train program list query model and returns the
 * decoded reply as a Call. The Call is single-use, so clone it to retry.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListRequestModel;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrainProgramListRequest {

    @POST("api/trainApp/queryTrainProgramList.action")
    Call<TrainProgramListReturnModel> queryTrainProgramList(@Body TrainProgramListRequestModel trainProgramListRequestModel) throws RuntimeException;

}
