/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocation): one fix as Android's
 * LocationManager reported it, or an error when no fix could be asked for.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    /** Error code of a fix that could not be asked for (no permission or no such provider). */
    static final int ERROR_NO_LOCATION_SOURCE = 1;
    /** Location types: a satellite fix, or a fix from any other provider. */
    static final int LOCATION_TYPE_GPS = 1;
    static final int LOCATION_TYPE_OTHER = 0;

    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_OTHER;
    }
}
