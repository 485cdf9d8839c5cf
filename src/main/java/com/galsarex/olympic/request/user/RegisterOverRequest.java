/*
 * Declares two Retrofit calls to the same api/user/registerOver.action POST, each sending the
 * request model as body. registerOver2 emits a BaseResultEntity-wrapped reply through an RxJava
 * Observable. registerOver returns a Call that the caller must execute or enqueue, and it parses
 * the reply into RegisterOverReturnModel.
 */
package com.galsarex.olympic.request.user;

import com.galsarex.olympic.model.user.registerover.RegisterOverBodyModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverRequestModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**用户—完善资料
 */
public interface RegisterOverRequest {
    @POST("api/user/registerOver.action")
    Observable<BaseResultEntity<RegisterOverBodyModel>> registerOver2(@Body RegisterOverRequestModel requestModel);

    @POST("api/user/registerOver.action")
    Call<RegisterOverReturnModel> registerOver(@Body RegisterOverRequestModel requestModel);
}
