/*
 * Declares the order center list endpoint for Retrofit in Call and Observable forms that share one
 * path and one request model.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListBodyModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListRequestModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

/**
 * 我的-订单中心  接口
 */
public interface MyOrdersListRequest {
    @POST("api/mine/myOrdersList.action")
    Call<MyOrdersListReturnModel> myOrdersList(@Body MyOrdersListRequestModel requestModel) throws RuntimeException;


    /**
     * The Observable form sends the request on each subscription and emits a BaseResultEntity
     * wrapping MyOrdersListBodyModel.
     */
    @POST("api/mine/myOrdersList.action")
    Observable<BaseResultEntity<MyOrdersListBodyModel>> myOrdersList2(@Body MyOrdersListRequestModel requestModel) throws RuntimeException;

}
