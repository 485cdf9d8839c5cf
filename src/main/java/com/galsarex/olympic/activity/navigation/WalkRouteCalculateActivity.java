/*
 * Walking-route screen: it reads the destination from the "latitude" and "longitude" extras, 0
 * when absent, and binds the navigation view. On engine init it requests a walking route from the
 * stored "geoLat"/"geoLng" location. Navigation starts once that route succeeds.
 */
package com.galsarex.olympic.activity.navigation;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.galsarex.olympic.R;
import com.galsarex.olympic.util.LocalStorage;

public class WalkRouteCalculateActivity extends BaseActivity {
    private Double destLatitude;
    private Double destLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        destLatitude = getIntent().getDoubleExtra("latitude", 0);
        destLongitude = getIntent().getDoubleExtra("longitude", 0);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
    }

    /**
     * 导航初始化成功回调
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        LocalStorage localStorage = new LocalStorage(this);
        // Double.parseDouble throws if either stored coordinate is missing or not numeric, so no
        // route is requested.
        navi.calculateWalkRoute(new NaviLatLng(Double.parseDouble(localStorage.getValue("geoLat")), Double.parseDouble(localStorage.getValue("geoLng"))), new NaviLatLng(destLatitude, destLongitude));

    }

    /**
     * 路线规划成功回调，开始实时导航
     */
    @Override
    public void onCalculateRouteSuccess() {
        super.onCalculateRouteSuccess();
        // Starting here ties navigation to a successful route; failures go to the base class's
        // onCalculateRouteFailure.
        navi.startNavi(1);

    }



}
