/*
 * Describes one venue type in the venue selection response: a code, a display name, an image and a
 * sort number, all held as Strings. The constructor sets every field, and the setters replace them
 * one by one.
 */
package com.galsarex.olympic.model.venue.venueselection;

import java.io.Serializable;

/**
 * 场馆选择VenueTypeListModel
 */

public class VenueTypeListModel implements Serializable {

    private String venueTypeCode;
    private String venueTypeName;
    private String venueTypeImg;
    /**
     * sortNum is text, so comparing it as a String puts "10" before "9"; parse it first when
     * sorting by number.
     */
    private String sortNum;

    public VenueTypeListModel(String venueTypeCode, String venueTypeName, String venueTypeImg, String sortNum) {

        this.venueTypeCode = venueTypeCode;
        this.venueTypeName = venueTypeName;
        this.venueTypeImg = venueTypeImg;
        this.sortNum = sortNum;
    }

    public String getVenueTypeCode() {
        return venueTypeCode;
    }

    public void setVenueTypeCode(String venueTypeCode) {
        this.venueTypeCode = venueTypeCode;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }

    public void setVenueTypeName(String venueTypeName) {
        this.venueTypeName = venueTypeName;
    }

    public String getVenueTypeImg() {
        return venueTypeImg;
    }

    public void setVenueTypeImg(String venueTypeImg) {
        this.venueTypeImg = venueTypeImg;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }
}
