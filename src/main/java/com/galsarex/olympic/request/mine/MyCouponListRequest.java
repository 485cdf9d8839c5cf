/*
 * Declares the Retrofit endpoint that lists the user's coupons, returning a Call whose response
 * body is parsed into MyCouponListReturnModel.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListRequestModel;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的-我的优惠券  接口
 */
public interface MyCouponListRequest {
    @POST("api/mine/queryMyCouponList.action")
    Call<MyCouponListReturnModel> myCouponList(@Body MyCouponListRequestModel requestModel) throws RuntimeException;

}
