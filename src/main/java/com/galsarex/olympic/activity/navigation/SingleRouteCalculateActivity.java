/*
 * Driving-route screen: it reads the destination extras, 0 when absent, and binds the navigation
 * view. On engine init it gets a strategy flag and builds one-element start and end lists from the
 * stored "geoLat"/"geoLng" location and the destination. It then requests a driving route and
 * starts navigation once the route succeeds.
 */
package com.galsarex.olympic.activity.navigation;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.galsarex.olympic.R;
import com.galsarex.olympic.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;

public class SingleRouteCalculateActivity extends BaseActivity {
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
        // Stays 0 if strategyConvert throws, so the route is still requested with that flag.
        int strategyFlag = 0;
        try {
            strategyFlag = navi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NaviLatLng> start = new ArrayList<>();
        List<NaviLatLng> end = new ArrayList<>();
        LocalStorage localStorage = new LocalStorage(this);
        // Double.parseDouble throws on a missing or non-numeric stored value, which stops route
        // calculation.
        start.add(new NaviLatLng(Double.parseDouble(localStorage.getValue("geoLat")), Double.parseDouble(localStorage.getValue("geoLng"))));
        end.add(new NaviLatLng(destLatitude, destLongitude));
        // Passes the inherited wayPoints, which is null unless something assigns it.
        navi.calculateDriveRoute(start, end, wayPoints, strategyFlag);

    }

    /**
     * 路线规划成功回调，开始实时导航
     */
    @Override
    public void onCalculateRouteSuccess() {
        super.onCalculateRouteSuccess();
        // Runs only after a successful calculation, so navigation never starts without a route.
        navi.startNavi(1);
    }

}
