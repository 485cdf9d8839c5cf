/*
 * Declares the refund amount endpoint for Retrofit in a Call form and an Observable form, both
 * posting the same request model to the same path.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.common.getrefundmoney.GetRefundMoneyBodyModel;
import com.galsarex.olympic.model.common.getrefundmoney.GetRefundMoneyRequestModel;
import com.galsarex.olympic.model.common.getrefundmoney.GetRefundMoneyReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

/**退款金额
 */
public interface GetRefundMoneyRequest {

    @POST("api/public/getRefuncMoney.action")
    Call<GetRefundMoneyReturnModel> getRefundMoney(@Body GetRefundMoneyRequestModel requestModel) throws RuntimeException;

    /**
     * Emits a BaseResultEntity wrapping GetRefundMoneyBodyModel; with Retrofit's RxJava adapter,
     * the request is sent on subscribe, once for each subscription.
     */
    @POST("api/public/getRefuncMoney.action")
    Observable<BaseResultEntity<GetRefundMoneyBodyModel>> getRefundMoney2(@Body GetRefundMoneyRequestModel requestModel)  throws RuntimeException;

}
