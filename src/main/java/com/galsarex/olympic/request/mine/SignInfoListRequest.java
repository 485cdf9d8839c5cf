/*
 * Declares the Retrofit endpoint for the sign-up record list; the path segment SignInfoList is
 * capitalized and is sent exactly as written.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.signinfolist.SignInfoListRequestModel;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**我的-报名记录接口
 */
public interface SignInfoListRequest {
    @POST("api/mine/SignInfoList.action")
    Call<SignInfoListReturnModel> signInfoList(@Body SignInfoListRequestModel requestModel) throws RuntimeException;

}
