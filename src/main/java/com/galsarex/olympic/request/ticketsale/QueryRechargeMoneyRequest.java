/*
 * Binds the recharge amount query endpoint twice for Retrofit, with the same request model as the
 * body. It offers a Call for the reply model and an Observable of the body model wrapped in the
 * shared result entity.
 */
package com.galsarex.olympic.request.ticketsale;

import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyBodyModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyRequestModel;
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.QueryRechargeMoneyReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface QueryRechargeMoneyRequest {

    /**
     * A Call can run once; clone it to repeat the request.
     */
    @POST("api/orderApp/queryRechargeMoneyForApp.action")
    Call<QueryRechargeMoneyReturnModel> queryRechargeMoney(@Body QueryRechargeMoneyRequestModel queryRechargeMoneyRequestModel) throws RuntimeException;

    /**
     * This is a cold Observable, so each subscriber triggers its own POST. It needs an RxJava call
     * adapter on the Retrofit instance.
     */
    @POST("api/orderApp/queryRechargeMoneyForApp.action")
    Observable<BaseResultEntity<QueryRechargeMoneyBodyModel>> queryRechargeMoney2(@Body QueryRechargeMoneyRequestModel queryRechargeMoneyRequestModel)
            throws RuntimeException;
}
