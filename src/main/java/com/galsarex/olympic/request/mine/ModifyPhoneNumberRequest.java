/*
 * Declares the Retrofit endpoint for changing the phone number; the path segment ModifyPhoneNumber
 * is capitalized and is sent exactly as written.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.modifyphonenumber.ModifyPhoneNumberRequestModel;
import com.galsarex.olympic.model.mine.modifyphonenumber.ModifyPhoneNumberReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的—修改手机号 接口
 */
public interface ModifyPhoneNumberRequest {
    @POST("api/mine/ModifyPhoneNumber.action")
    Call<ModifyPhoneNumberReturnModel> modifyPhoneNumber(@Body ModifyPhoneNumberRequestModel requestModel) throws RuntimeException;

}
