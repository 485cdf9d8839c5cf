/*
 * Declares the Retrofit endpoint that lists the user's addresses; the server sees the
 * queryMyAddressList path, not the Java method name myAddressList.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.myaddresslist.MyAddressListRequestModel;
import com.galsarex.olympic.model.mine.myaddresslist.MyAddressListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 个人中心-我的地址列表  接口
 */
public interface MyAddressListRequest {
    @POST("api/mine/queryMyAddressList.action")
    Call<MyAddressListReturnModel> myAddressList(@Body MyAddressListRequestModel requestModel) throws RuntimeException;

}
