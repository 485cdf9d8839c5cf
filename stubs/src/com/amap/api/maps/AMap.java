/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.AMap): the map controller of a MapView. It keeps
 * the my-location settings; the placeholder map draws nothing.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap() {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
