/*
 * Binds the add-plate endpoint twice for Retrofit. One method returns a Call for the full reply
 * model. The other returns an Observable of the generic result wrapper holding the body model.
 */
package com.galsarex.olympic.request.parking;

import com.galsarex.olympic.model.parking.addlicenseplate.AddLicensePlateBodyModel;
import com.galsarex.olympic.model.parking.addlicenseplate.AddLicensePlateRequestModel;
import com.galsarex.olympic.model.parking.addlicenseplate.AddLicensePlateReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit_rx.api.BaseResultEntity;

import rx.Observable;

public interface AddLicensePlateRequest {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the instance
     * that creates this interface.
     */
    @POST("api/park/addLicensePlate.action")
    Call<AddLicensePlateReturnModel> addLicensePlateList(@Body AddLicensePlateRequestModel addLicensePlateRequestModel) throws RuntimeException;

    /**
     * Returning an Observable works only if an RxJava call adapter is registered on the Retrofit
     * instance.
     */
    @POST("api/park/addLicensePlate.action")
    Observable<BaseResultEntity<AddLicensePlateBodyModel>> addLicensePlateList2(@Body AddLicensePlateRequestModel addLicensePlateRequestModel) throws RuntimeException;
}
