/*
 * Declares the Retrofit call for identity authentication: one POST to api/user/identityAuth.action
 * that sends the request model as the body and emits the wrapped reply through an RxJava
 * Observable.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.identityauth.IdentityAuthBodyModel;
import com.galsarex.olympic.model.user.identityauth.IdentityAuthRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—实名认证
 */
public interface IdentityAuthRequest {
    @POST("api/user/identityAuth.action")
    Observable<BaseResultEntity<IdentityAuthBodyModel>> identityAuth2(@Body IdentityAuthRequestModel requestModel);
}
