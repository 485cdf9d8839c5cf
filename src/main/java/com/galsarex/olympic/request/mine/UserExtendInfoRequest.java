/*
 * Declares the Retrofit endpoint that fetches the user's extended information, posting the request
 * model as the body and returning a single-use Call.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.userextendinfo.UserExtendInfoRequestModel;
import com.galsarex.olympic.model.mine.userextendinfo.UserExtendInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**我的—用户扩展信息
 */
public interface UserExtendInfoRequest {

    @POST("api/mine/userExtendInfo.action")
    Call<UserExtendInfoReturnModel> userExtendInfo(@Body UserExtendInfoRequestModel requestModel) throws RuntimeException;


}
