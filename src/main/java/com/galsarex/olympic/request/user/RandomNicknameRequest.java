/*
 * Declares the Retrofit call that asks the server for a random nickname: a POST to
 * api/user/randomNickname.action with the request model as body, answered through an RxJava
 * Observable of the wrapped result.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.randomnickname.RandomNicknameBodyModel;
import com.galsarex.olympic.model.user.randomnickname.RandomNicknameRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—随机昵称
 */
public interface RandomNicknameRequest {
    @POST("api/user/randomNickname.action")
    Observable<BaseResultEntity<RandomNicknameBodyModel>> randomNickname2(@Body RandomNicknameRequestModel requestModel);
}
