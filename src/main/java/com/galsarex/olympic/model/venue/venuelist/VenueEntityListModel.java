/*
 * Holds one venue entry of the venue list response: an id, a picture path, a name, a price and an
 * address. Each value is a String, set through the constructor or the setters. Instances sit in
 * the list carried by VenueListBodyModel and implement Serializable so they can be passed on as a
 * whole.
 */
package com.galsarex.olympic.model.venue.venuelist;

import java.io.Serializable;

/**
 * 场馆VenueEntityListModel
 */

public class VenueEntityListModel implements Serializable {

    private String venueId;
    private String venuePicPath;
    private String venueName;
    /**
     * Price is text, not a number, so any arithmetic or formatting needs parsing by the caller,
     * and nothing here rejects empty or non-numeric values.
     */
    private String price;
    private String venueAddress;

    public VenueEntityListModel(String venueId, String venuePicPath, String venueName, String price, String venueAddress) {
        this.venueId = venueId;
        this.venuePicPath = venuePicPath;
        this.venueName = venueName;
        this.price = price;
        this.venueAddress = venueAddress;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenuePicPath() {
        return venuePicPath;
    }

    public void setVenuePicPath(String venuePicPath) {
        this.venuePicPath = venuePicPath;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }
}
