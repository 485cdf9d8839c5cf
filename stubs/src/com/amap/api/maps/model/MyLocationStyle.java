/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.model.MyLocationStyle): how the my-location layer
 * is shown and how often it refreshes.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType;
    private long interval;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
