/*
 * Declares a Retrofit service that posts the member info model to the submit endpoint and returns
 * the decoded reply as a Call, which can be executed only once.
 */
package com.galsarex.olympic.request.ticketsale;

import com.galsarex.olympic.model.ticketsale.submitmemberinfo.SubmitMemberInfoRequestModel;
import com.galsarex.olympic.model.ticketsale.submitmemberinfo.SubmitMemberInfoReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubmitMemberInfoRequest {

    @POST("api/ticketSale/submitMemberInfo.action")
    Call<SubmitMemberInfoReturnModel> submitMemberInfo(@Body SubmitMemberInfoRequestModel submitMemberInfoRequestModel) throws RuntimeException;
}
