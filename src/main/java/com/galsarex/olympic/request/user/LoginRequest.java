/*
 * Declares the Retrofit login call: a POST to api/user/login.action with the request model as
 * body, whose wrapped reply arrives through an RxJava Observable.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.galsarex.olympic.model.user.login.LoginRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—登录
 */
public interface LoginRequest {
    @POST("api/user/login.action")
    Observable<BaseResultEntity<LoginBodyModel>> login2(@Body LoginRequestModel requestModel);
}
