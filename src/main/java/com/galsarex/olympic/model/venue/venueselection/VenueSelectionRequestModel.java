package com.galsarex.olympic.model.venue.venueselection;

import java.io.Serializable;

/**
 * 场馆选择VenueSelectionRequestModel
 */

public class VenueSelectionRequestModel implements Serializable {
}
