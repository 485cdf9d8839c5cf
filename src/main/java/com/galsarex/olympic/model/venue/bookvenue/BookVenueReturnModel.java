/*
 * Response for a booking call that adds a BookVenueBodyModel body to whatever BaseModel carries.
 * The body stays null until setBody runs.
 */
package com.galsarex.olympic.model.venue.bookvenue;

import com.galsarex.olympic.model.base.BaseModel;

public class BookVenueReturnModel extends BaseModel {
    private BookVenueBodyModel body;

    public BookVenueBodyModel getBody() {
        return body;
    }

    public void setBody(BookVenueBodyModel body) {
        this.body = body;
    }
}
