/*
 * Declares the Retrofit endpoint that files a complaint, posting TownAskRequestModel and returning
 * a Call for TownAskReturnModel.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.townask.TownAskRequestModel;
import com.galsarex.olympic.model.mine.townask.TownAskReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**投诉接口
 */
public interface TownAskRequest {

    @POST("api/mine/townAsk.action")
    Call<TownAskReturnModel> townAsk(@Body TownAskRequestModel requestModel) throws RuntimeException;



}
