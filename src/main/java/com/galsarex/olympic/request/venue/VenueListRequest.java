/*
 * Declares the Retrofit call for the venue list: a POST to api/venue/queryVenueList.action that
 * returns a plain Call, which the caller executes or enqueues itself.
 */
package com.galsarex.olympic.request.venue;

import com.galsarex.olympic.model.venue.venuelist.VenueListRequestModel;
import com.galsarex.olympic.model.venue.venuelist.VenueListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**场馆—场馆列表
 */
public interface VenueListRequest {
    @POST("api/venue/queryVenueList.action")
    Call<VenueListReturnModel> venueList(@Body VenueListRequestModel requestModel);
}
