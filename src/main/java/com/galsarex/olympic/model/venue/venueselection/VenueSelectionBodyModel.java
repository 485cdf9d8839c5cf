/*
 * Body of the venue selection response, holding the list of venue types; VenueSelectionReturnModel
 * carries it, and the list stays null until set.
 */
package com.galsarex.olympic.model.venue.venueselection;

import java.io.Serializable;
import java.util.List;

/**
 * 场馆选择VenueSelectionBodyModel
 */

public class VenueSelectionBodyModel implements Serializable {
    private List<VenueTypeListModel> venueTypeList;

    public List<VenueTypeListModel> getVenueTypeList() {
        return venueTypeList;
    }

    public void setVenueTypeList(List<VenueTypeListModel> venueTypeList) {
        this.venueTypeList = venueTypeList;
    }
}
