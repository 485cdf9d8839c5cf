/*
 * Declares a single Retrofit POST to api/public/haveUsufruct.action; each returned Call may be
 * executed only once, so clone it to send the request again.
 */
package com.galsarex.olympic.request.common;

import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructRequestModel;
import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 判断是否已经预约过的接口
 */
public interface HaveUsufructRequest {

    @POST("api/public/haveUsufruct.action")
    Call<HaveUsufructReturnModel> haveUsufruct(@Body HaveUsufructRequestModel requestModel) throws RuntimeException;

}
