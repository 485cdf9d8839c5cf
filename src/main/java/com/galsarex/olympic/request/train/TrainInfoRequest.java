/*
 * Binds the train info query endpoint twice for Retrofit, both taking the same request model. One
 * method returns a Call for the reply model. The other returns an Observable of the body model in
 * the shared result wrapper.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.traininfo.TrainInfoBodyModel;
import com.galsarex.olympic.model.train.traininfo.TrainInfoRequestModel;
import com.galsarex.olympic.model.train.traininfo.TrainInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface TrainInfoRequest {

    @POST("api/trainApp/queryTrainInfo.action")
    Call<TrainInfoReturnModel> queryTrainInfo(@Body TrainInfoRequestModel trainInfoRequestModel) throws RuntimeException;

    /**
     * This variant needs an RxJava call adapter and posts only when subscribed.
     */
    @POST("api/trainApp/queryTrainInfo.action")
    Observable<BaseResultEntity<TrainInfoBodyModel>> queryTrainInfo2(@Body TrainInfoRequestModel trainInfoRequestModel) throws RuntimeException;

}
