/*
 * Declares a Retrofit service that posts the unbind request model to the plate unbinding endpoint
 * and returns the decoded reply as a single-use Call.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.unbindlicenseplate.UnbindLicensePlateRequestModel;
import com.galsarex.olympic.model.parking.unbindlicenseplate.UnbindLicensePlateReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UnbindLicensePlateRequest {

    @POST("api/park/unbindLicensePlate.action")
    Call<UnbindLicensePlateReturnModel> unbindLicensePlate(@Body UnbindLicensePlateRequestModel unbindLicensePlateRequestModel) throws RuntimeException;

}
