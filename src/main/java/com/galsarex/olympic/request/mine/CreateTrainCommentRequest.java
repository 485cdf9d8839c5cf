/*
 * Declares the Retrofit endpoint that submits a training comment; its path sits under api/train
 * rather than api/mine, though the interface lives in the mine package.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.createtraincomment.CreateTrainCommentRequestModel;
import com.galsarex.olympic.model.mine.createtraincomment.CreateTrainCommentReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**训练评价接口
 */
public interface CreateTrainCommentRequest {

    @POST("api/train/createTrainComment.action")
    Call<CreateTrainCommentReturnModel> createTrainComment(@Body CreateTrainCommentRequestModel requestModel) throws RuntimeException;



}
