/*
 * Declares the Retrofit call that queries venue bookings: a POST to
 * api/venue/queryBookVenue.action with the request model as body, answered through an RxJava
 * Observable of the wrapped result.
 */
package com.galsarex.olympic.request.venue;

import com.galsarex.olympic.model.venue.bookvenue.BookVenueBodyModel;
import com.galsarex.olympic.model.venue.bookvenue.BookVenueRequestModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit_rx.api.BaseResultEntity;
import rx.Observable;

/**场馆—场地预订表
 */
public interface BookVenueRequest {
    @POST("api/venue/queryBookVenue.action")
    Observable<BaseResultEntity<BookVenueBodyModel>> bookVenue2(@Body BookVenueRequestModel requestModel);
}
