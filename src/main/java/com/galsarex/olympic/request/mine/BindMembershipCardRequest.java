/*
 * Declares the Retrofit endpoint that binds a membership card; nothing is sent until the returned
 * Call is executed synchronously or enqueued for an asynchronous callback.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.bindmembershipcard.BindMembershipCardRequestModel;
import com.galsarex.olympic.model.mine.bindmembershipcard.BindMembershipCardReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**绑定会员卡接口
 */
public interface BindMembershipCardRequest {

    @POST("api/mine/bindMembershipCard.action")
    Call<BindMembershipCardReturnModel> bindMembershipCard(@Body BindMembershipCardRequestModel requestModel) throws RuntimeException;



}
