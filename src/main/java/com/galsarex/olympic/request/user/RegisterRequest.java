/*
 * Declares the Retrofit registration call: a POST to api/user/register.action with the request
 * model as body, answered through an RxJava Observable of the wrapped result.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.register.RegisterBodyModel;
import com.galsarex.olympic.model.user.register.RegisterRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—注册、重置密码
 */
public interface RegisterRequest {
    @POST("api/user/register.action")
    Observable<BaseResultEntity<RegisterBodyModel>> register2(@Body RegisterRequestModel requestModel);
}
