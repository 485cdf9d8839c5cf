/*
 * Declares a Retrofit service with two methods that post the same
 * CheckVerificationCodeRequestModel to the same path. One returns an RxJava Observable of a
 * BaseResultEntity that wraps the body model; the other returns a plain Call of the whole return
 * model.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeBodyModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—校验短信验证码
 */
public interface CheckVerificationCodeRequest {
    /**
     * The Observable form needs an RxJava call adapter on the Retrofit instance, while the Call
     * form needs none.
     */
    @POST("api/user/checkVerificationCode.action")
    Observable<BaseResultEntity<CheckVerificationCodeBodyModel>> checkLoginVerificationCode2(@Body CheckVerificationCodeRequestModel requestModel);

    @POST("api/user/checkVerificationCode.action")
    Call<CheckVerificationCodeReturnModel> checkLoginVerificationCode(@Body CheckVerificationCodeRequestModel requestModel);
}
