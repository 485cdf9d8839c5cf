/*
 * Wraps the list of venue entries returned for a venue list query, and VenueListReturnModel
 * carries one of these as its body.
 */
package com.galsarex.olympic.model.venue.venuelist;

import java.io.Serializable;
import java.util.List;

/**
 * 场馆列表VenueListBodyModel
 */

public class VenueListBodyModel implements Serializable {

    /**
     * Stays null until set, since nothing here starts it as an empty list.
     */
    private List<VenueEntityListModel> venueEntityList;

    public List<VenueEntityListModel> getVenueEntityList() {
        return venueEntityList;
    }

    public void setVenueEntityList(List<VenueEntityListModel> venueEntityList) {
        this.venueEntityList = venueEntityList;
    }
}
