/*
 * Declares the home page info endpoint for Retrofit, posting the request model as the body and
 * parsing the reply into MainHomePageReturnModel.
 */
package com.galsarex.olympic.request;

import com.galsarex.olympic.model.homeview.MainHomePageRequestModel;
import com.galsarex.olympic.model.homeview.MainHomePageReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页信息接口
 */
public interface MainHomePageRequest {
    @POST("api/homeView/homeViewInfo.action")
    Call<MainHomePageReturnModel> homePageRequest(@Body MainHomePageRequestModel requestModel )
            throws RuntimeException;
}
