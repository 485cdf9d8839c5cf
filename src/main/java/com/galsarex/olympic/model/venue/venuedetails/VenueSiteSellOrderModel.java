/*
 * One sellable date for a venue, with two date texts, a weekday, a booking flag and a local
 * selection state that starts false.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import java.io.Serializable;

public class VenueSiteSellOrderModel implements Serializable {
    private String saleDate;
    private String saleDateYr;
    private String week;
    /**
     * Public, so it can be set directly or through setIsBook; both routes change the same field.
     */
    public String isBook;
    // true：以选中、false：未选中
    private boolean isSelect = false;

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleDateYr() {
        return saleDateYr;
    }

    public void setSaleDateYr(String saleDateYr) {
        this.saleDateYr = saleDateYr;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getIsBook() {
        return isBook;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }

    /**
     * Because of isSelect()/setSelect, the JavaBeans property name is "select", not "isSelect".
     * This matters for tools that map properties by name.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Marks only this date. Nothing here clears the other dates, so keeping a single selection is
     * up to the code that owns the list.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
