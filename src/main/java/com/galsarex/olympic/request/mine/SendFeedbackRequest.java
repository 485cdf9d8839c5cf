/*
 * Declares the Retrofit endpoint that submits feedback; the request model is posted as the body,
 * and the reply is parsed into SendFeedbackReturnModel.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.sendfeedback.SendFeedbackRequestModel;
import com.galsarex.olympic.model.mine.sendfeedback.SendFeedbackReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的—发送意见反馈 接口
 */
public interface SendFeedbackRequest {
    @POST("api/mine/sendFeedback.action")
    Call<SendFeedbackReturnModel> sendFeedback(@Body SendFeedbackRequestModel requestModel) throws RuntimeException;

}
