/*
 * Declares the Retrofit endpoint that lists the trainings the user joined; its path is nested
 * under api/train/mines rather than api/mine.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.mytrainlist.MyTrainListRequestModel;
import com.galsarex.olympic.model.mine.mytrainlist.MyTrainListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的-我加入的训练  接口
 */
public interface MyTrainListRequest {
    @POST("api/train/mines/queryMyTrainList.action")
    Call<MyTrainListReturnModel> myTrainList(@Body MyTrainListRequestModel requestModel) throws RuntimeException;

}
