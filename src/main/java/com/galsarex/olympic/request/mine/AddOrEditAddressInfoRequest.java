/*
 * Declares the Retrofit endpoint for adding or editing an address; one path and one request model
 * serve both cases, and the returned Call must be executed or enqueued to send anything.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.addoreditaddressinfo.AddOrEditAddressInfoRequestModel;
import com.galsarex.olympic.model.mine.addoreditaddressinfo.AddOrEditAddressInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 个人中心-新增修改地址  接口
 */
public interface AddOrEditAddressInfoRequest {
    @POST("api/mine/addOrEditAddressInfo.action")
    Call<AddOrEditAddressInfoReturnModel> addOrEditAddressInfo(@Body AddOrEditAddressInfoRequestModel requestModel) throws RuntimeException;

}
