/*
 * Declares a Retrofit service whose one POST sends an UpdateAppRequestModel as the body. The
 * relative path resolves against the Retrofit instance's base URL.
 */
package com.galsarex.olympic.request.update;

import com.galsarex.olympic.model.update.UpdateAppRequestModel;
import com.galsarex.olympic.model.update.UpdateAppReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**版本更新
 */
public interface UpdateAppRequest {
    @POST("api/update/updateApp.action")
    Call<UpdateAppReturnModel> updateAPP(@Body UpdateAppRequestModel requestModel);
}
