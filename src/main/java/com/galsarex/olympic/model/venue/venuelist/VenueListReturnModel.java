/*
 * Response of the venue list query, extending BaseModel with a body that holds the venue entries.
 */
package com.galsarex.olympic.model.venue.venuelist;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 场馆列表VenueListReturnModel
 */

public class VenueListReturnModel extends BaseModel {

    private VenueListBodyModel body;

    public VenueListBodyModel getBody() {
        return body;
    }

    public void setBody(VenueListBodyModel body) {
        this.body = body;
    }
}
