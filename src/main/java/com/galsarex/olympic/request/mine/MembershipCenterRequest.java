/*
 * Declares the Retrofit endpoint for the membership center, posting MembershipCenterRequestModel
 * and parsing the reply into MembershipCenterReturnModel through the configured converter.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.membershipcenter.MembershipCenterRequestModel;
import com.galsarex.olympic.model.mine.membershipcenter.MembershipCenterReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**会员中心接口
 */
public interface MembershipCenterRequest {

    @POST("api/mine/membershipCenter.action")
    Call<MembershipCenterReturnModel> membershipCenter(@Body MembershipCenterRequestModel requestModel) throws RuntimeException;



}
