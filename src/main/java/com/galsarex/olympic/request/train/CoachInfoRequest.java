/*
 * Declares a Retrofit service that posts the coach info query model and returns the decoded coach
 * info reply as a Call.
 */
package com.galsarex.olympic.request.train;

import com.galsarex.olympic.model.train.coachinfo.CoachInfoRequestModel;
import com.galsarex.olympic.model.train.coachinfo.CoachInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoachInfoRequest {

    @POST("api/train/coach/queryCoachInfo.action")
    Call<CoachInfoReturnModel> coachInfo(@Body CoachInfoRequestModel coachInfoRequestModel) throws RuntimeException;

}
