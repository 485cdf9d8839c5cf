/*
 * Declares the home page ads endpoint for Retrofit; the returned Call sends nothing until it is
 * executed or enqueued, and each Call runs at most once.
 */
package com.galsarex.olympic.request;

import com.galsarex.olympic.model.ads.AdsRequestModel;
import com.galsarex.olympic.model.ads.AdsReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页广告接口
 */
public interface AdsRequest {

    @POST("home/queryAdsList.action")
    Call<AdsReturnModel> queryAdsList(@Body AdsRequestModel requestModel) throws RuntimeException;
}
