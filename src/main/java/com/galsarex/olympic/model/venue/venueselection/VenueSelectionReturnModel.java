/*
 * Response of the venue selection query, extending BaseModel with a body that holds the list of
 * venue types.
 */
package com.galsarex.olympic.model.venue.venueselection;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 场馆选择VenueSelectionReturnModel
 */

public class VenueSelectionReturnModel extends BaseModel {

    private VenueSelectionBodyModel body;

    public VenueSelectionBodyModel getBody() {
        return body;
    }

    public void setBody(VenueSelectionBodyModel body) {
        this.body = body;
    }
}
