/*
 * Declares a Retrofit service with two ways to post a GetVerificationCodeRequestModel to one path.
 * The first returns an RxJava Observable of a BaseResultEntity wrapping the empty body model; the
 * second returns a Call of the full return model.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeBodyModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—获取短信验证码
 */
public interface GetVerificationCodeRequest {
    /**
     * Works only when Retrofit has an RxJava call adapter registered; the Call variant below does
     * not need one.
     */
    @POST("api/user/getVerificationCode.action")
    Observable<BaseResultEntity<GetVerificationCodeBodyModel>> getVerificationCode2(@Body GetVerificationCodeRequestModel requestModel);

    @POST("api/user/getVerificationCode.action")
    Call<GetVerificationCodeReturnModel> getVerificationCode(@Body GetVerificationCodeRequestModel requestModel);
}
