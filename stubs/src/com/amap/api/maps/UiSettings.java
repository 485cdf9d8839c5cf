/*
 * Stand-in for AMap's map SDK (com.amap.api.maps.UiSettings): the map's controls.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
