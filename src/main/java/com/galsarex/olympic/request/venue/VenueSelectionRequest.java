/*
 * Declares the Retrofit call for venue types: a POST to api/venue/queryVenueTypeList.action with
 * the request model as body, returning a plain Call for the caller to execute or enqueue.
 */
package com.galsarex.olympic.request.venue;

import com.galsarex.olympic.model.venue.venueselection.VenueSelectionRequestModel;
import com.galsarex.olympic.model.venue.venueselection.VenueSelectionReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**场馆—场馆类型
 */
public interface VenueSelectionRequest {
    @POST("api/venue/queryVenueTypeList.action")
    Call<VenueSelectionReturnModel> venueSelection(@Body VenueSelectionRequestModel requestModel);
}
