/*
 * Declares the card package list endpoint for Retrofit twice, as a Call and as an Observable,
 * against the same path and request model.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListBodyModel;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListRequestModel;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

/**卡包接口
 */
public interface MyCardPackageListRequest {

    @POST("api/mine/queryMyCardPackageList.action")
    Call<MyCardPackageListReturnModel> myCardPackageList(@Body MyCardPackageListRequestModel requestModel) throws RuntimeException;

    /**
     * Needs an RxJava call adapter on the Retrofit instance; results arrive as a BaseResultEntity
     * of MyCardPackageListBodyModel, instead of the MyCardPackageListReturnModel used by the Call
     * form.
     */
    @POST("api/mine/queryMyCardPackageList.action")
    Observable<BaseResultEntity<MyCardPackageListBodyModel>> myCardPackageList2 (@Body MyCardPackageListRequestModel requestModel) throws RuntimeException;

}
