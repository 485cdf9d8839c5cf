/*
 * Binds the recharge purchase endpoint twice for Retrofit, both taking the recharge request model
 * as the body. One form returns a Call for the reply model. The other returns an Observable of the
 * body model in the shared result entity.
 */
package com.galsarex.olympic.request.ticketsale;

import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeBodyModel;
import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeRequestModel;
import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface MemberCardRechargeRequest {

    /**
     * The path is relative, so it is appended to the base URL of the creating Retrofit instance.
     */
    @POST("api/orderApp/buyRechargeMoneyForApp.action")
    Call<MemberCardRechargeReturnModel> memberCardRecharge(@Body MemberCardRechargeRequestModel memberCardRechargeRequestModel) throws RuntimeException;

    /**
     * This needs an RxJava call adapter, and nothing is sent until the Observable is subscribed.
     */
    @POST("api/orderApp/buyRechargeMoneyForApp.action")
    Observable<BaseResultEntity<MemberCardRechargeBodyModel>> memberCardRecharge2(@Body MemberCardRechargeRequestModel memberCardRechargeRequestModel)
            throws RuntimeException;
}
