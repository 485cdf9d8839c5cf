/*
 * Declares a Retrofit service that posts the membership card list query model and returns the
 * decoded list reply as a Call, which must be executed or enqueued to send.
 */
package com.galsarex.olympic.request.ticketsale;

import com.galsarex.olympic.model.ticketsale.membershipcard.MembershipCardListRequestModel;
import com.galsarex.olympic.model.ticketsale.membershipcard.MembershipCardListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MembershipCardListRequest {

    @POST("api/ticketSale/queryMembershipCardList.action")
    Call<MembershipCardListReturnModel> membershipCardList(@Body MembershipCardListRequestModel membershipCardListRequestModel) throws
            RuntimeException;
}
