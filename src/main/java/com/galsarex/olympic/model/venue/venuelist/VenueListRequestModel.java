/*
 * Carries the parameters of a venue list query as Strings set once in the constructor: a position
 * as longitude and latitude, paging values, and a venue type code. There are no getters or
 * setters, so the values cannot change after construction.
 */
package com.galsarex.olympic.model.venue.venuelist;

import java.io.Serializable;

/**
 * 场馆列表VenueListRequestModel
 */

public class VenueListRequestModel implements Serializable {

    private String longitude;
    private String latitude;
    private String pageSize;
    private String pageNum;
    private String venueTypeCode;

    public VenueListRequestModel(String longitude, String latitude, String pageSize,
                                 String pageNum, String venueTypeCode)
    {
        this.longitude = longitude;
        this.latitude = latitude;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.venueTypeCode = venueTypeCode;
    }
}
