/*
 * Declares the Retrofit call for one venue's details: a POST to api/venue/queryVenueDetails.action
 * with the request model as body, answered through an RxJava Observable of the
 * BaseResultEntity-wrapped result.
 */
package com.galsarex.olympic.request.venue;

import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsBodyModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**场馆—场馆详情
 */
public interface VenueDetailsRequest {
    @POST("api/venue/queryVenueDetails.action")
    Observable<BaseResultEntity<VenueDetailsBodyModel>> venueDetails2(@Body VenueDetailsRequestModel requestModel);
}
