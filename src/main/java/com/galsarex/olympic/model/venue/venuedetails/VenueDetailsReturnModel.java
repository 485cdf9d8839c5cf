/*
 * Response for a venue details call that adds a VenueDetailsBodyModel body to whatever BaseModel
 * holds. The body stays null until setBody runs.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import com.galsarex.olympic.model.base.BaseModel;

public class VenueDetailsReturnModel extends BaseModel {
    private VenueDetailsBodyModel body;

    public VenueDetailsBodyModel getBody() {
        return body;
    }

    public void setBody(VenueDetailsBodyModel body) {
        this.body = body;
    }
}
