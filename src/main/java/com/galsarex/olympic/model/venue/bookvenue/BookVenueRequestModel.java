/*
 * Carries a venue id and a date, both set once by the constructor; only date has a getter.
 */
package com.galsarex.olympic.model.venue.bookvenue;

import java.io.Serializable;

/**
 * Description : 场地预订表格 Request Body Model：场馆及日期
 */
public class BookVenueRequestModel implements Serializable
{
    /**
     * 场馆Id
     */
    private String venueId;
    /**
     * 日期 yyyy-MM-dd
     */
    private String date;

    /**
     * No checks run, so a date that is not in yyyy-MM-dd form is stored as given.
     */
    public BookVenueRequestModel(String venueId, String date)
    {
        this.venueId = venueId;
        this.date = date;
    }

    public String getDate()
    {
        return date;
    }
}
