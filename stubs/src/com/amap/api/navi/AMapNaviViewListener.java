/*
 * Stand-in for AMap's navigation SDK (com.amap.api.navi.AMapNaviViewListener): the events of an
 * AMapNaviView.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();
}
