/*
 * Stand-in for AMap's navigation SDK (com.amap.api.navi.AMapNavi). AMap's route service can't be had
 * here: a route is the straight line through its points, its length computed from their coordinates
 * (android.location.Location.distanceBetween). Every event reaches the listeners later on the main
 * thread, never inside the call that caused it: init success after getInstance, the route's success
 * or failure after calculate*Route, and after startNavi the start, a guidance text with the route's
 * length and, once the route is travelled at the emulator speed, the arrival.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AMapNavi {

    /** Error codes of onCalculateRouteFailure: no usable start point, no usable end point. */
    private static final int ERROR_START_POINT = 1;
    private static final int ERROR_END_POINT = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    /** km/h */
    private int emulatorNaviSpeed = 60;
    /** metres; -1 while there is no route */
    private float routeLength = -1;

    private AMapNavi() {
    }

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
            instance.post(new Event() {
                @Override
                public void to(AMapNaviListener listener) {
                    listener.onInitNaviSuccess();
                }
            });
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorNaviSpeed = speed;
    }

    /** The route preferences as one flag word. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidSpeed, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from == null || from.isEmpty() ? null : from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to == null || to.isEmpty() ? null : to.get(0));
        return calculate(points);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(Arrays.asList(from, to));
    }

    public boolean startNavi(final int type) {
        if (routeLength < 0) {
            return false;
        }
        post(new Event() {
            @Override
            public void to(AMapNaviListener listener) {
                listener.onStartNavi(type);
            }
        });
        final String start = "开始导航，全程约" + describe(routeLength);
        post(new Event() {
            @Override
            public void to(AMapNaviListener listener) {
                listener.onGetNavigationText(type, start);
            }
        });
        long travelMillis = (long) (routeLength / (emulatorNaviSpeed / 3.6f) * 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onGetNavigationText(type, "到达目的地，本次导航结束");
                    listener.onArriveDestination();
                }
            }
        }, travelMillis);
        return true;
    }

    /** Stops guidance: nothing pending is sent any more. */
    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        routeLength = -1;
        if (instance == this) {
            instance = null;
        }
    }

    private boolean calculate(List<NaviLatLng> points) {
        for (int i = 0; i < points.size(); i++) {
            if (!usable(points.get(i))) {
                final int error = i == 0 ? ERROR_START_POINT : ERROR_END_POINT;
                routeLength = -1;
                post(new Event() {
                    @Override
                    public void to(AMapNaviListener listener) {
                        listener.onCalculateRouteFailure(error);
                    }
                });
                return false;
            }
        }
        float length = 0;
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            Location.distanceBetween(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude(),
                    points.get(i).getLatitude(), points.get(i).getLongitude(), result);
            length += result[0];
        }
        routeLength = length;
        post(new Event() {
            @Override
            public void to(AMapNaviListener listener) {
                listener.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    /** A point with coordinates: in range, and not 0,0 (what an unset coordinate reads as). */
    private static boolean usable(NaviLatLng point) {
        return point != null
                && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180
                && !(point.getLatitude() == 0 && point.getLongitude() == 0);
    }

    private static String describe(float metres) {
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", metres / 1000);
    }

    private interface Event {
        void to(AMapNaviListener listener);
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    event.to(listener);
                }
            }
        });
    }
}
