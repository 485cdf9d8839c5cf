/*
 * Declares a Retrofit service that posts the coach list query model to the by-id coach endpoint
 * and returns the decoded reply as a Call.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.coachlistbyid.CoachListByIdRequestModel;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListByIdReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoachListByIdRequest {

    @POST("api/train/coach/queryCoachListById.action")
    Call<CoachListByIdReturnModel> coachListById(@Body CoachListByIdRequestModel coachListByIdRequestModel) throws RuntimeException;

}
