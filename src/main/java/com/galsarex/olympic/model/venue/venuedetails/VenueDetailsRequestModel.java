/*
 * Request body that carries a single venue id.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import java.io.Serializable;

/**
 * Description : 场馆详情Request Body Model
 */
public class VenueDetailsRequestModel implements Serializable {
    /**
     * 场馆Id
     */
    private String venueId;

    /**
     * The id can only be supplied here. The class declares no setter or getter, so ordinary calls
     * cannot change or read it after construction.
     */
    public VenueDetailsRequestModel(String venueId) {
        this.venueId = venueId;
    }
}
