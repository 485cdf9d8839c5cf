/*
 * Map tab that shows the device's location on an AMap MapView and stores the latest coordinates.
 * onCreateView binds the layout, forwards onCreate to the MapView and calls initLocation, which
 * sets up the location layer. It then either starts periodic location at once or first asks for
 * fine location permission, in which case onRequestPermissionsResult starts it when granted. Each
 * fix arrives in onLocationChanged, which writes latitude and longitude to LocalStorage. The
 * fragment forwards its own lifecycle calls to the MapView, and visibility changes stop or restart
 * the location client.
 */
package com.galsarex.olympic.fragment.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.MyLocationStyle;
import com.galsarex.olympic.R;
import com.galsarex.olympic.util.LocalStorage;

import java.text.SimpleDateFormat;

/**
 * 导航
 */
public class MainNavigationFragment extends SupportMapFragment implements AMapLocationListener{

    protected View rootView;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Compared with getMap() so the location style is set up only when the map object changes.
     */
    private AMap aMap;
    /**
     * Null until startLocation runs, which is why every start and stop call elsewhere checks it
     * first.
     */
    private AMapLocationClient locationClient;
    /**
     * Replaced with a new option object on each startLocation call.
     */
    public AMapLocationClientOption locationOption = null;

    public MainNavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_navigation_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // The MapView needs its onCreate with the saved state before the map is used, so this call
        // precedes initLocation.
        mMapView.onCreate(savedInstanceState);
        initLocation();
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(getString(R.string.main_fragment_navigation));
        back.setVisibility(View.GONE);
    }

    private void initLocation() {
        if (aMap != mMapView.getMap()) {
            aMap = mMapView.getMap();
            setupMyLocationStyle();
        }
        // Runtime permission checks exist only from API 23; on older versions the permission is
        // granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= 23){
            int locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED){
                // Requested through the fragment so the result returns to this fragment's
                // onRequestPermissionsResult with code 101.
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},101);
            }else {
                startLocation();
            }
        }else{
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 101:
                // An empty grantResults array, which Android passes when the request is
                // interrupted, counts as a denial.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    startLocation();
                }else{
                    Toast.makeText(getActivity(), "ACCESS_FINE_LOCATION Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startLocation(){
        // The previous client is stopped first, so calling this again never leaves the old client
        // still requesting fixes.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        // 初始化client
        locationClient = new AMapLocationClient(getActivity());
        // High-accuracy mode with a 2000 ms interval gives a fix about every 2 seconds until
        // stopLocation is called.
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔,并且在合适时间调用stopLocation()方法来取消定位请求
        locationClient.startLocation();
    }

    private void setupMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);//设置定位蓝点的Style
        // The map's own location layer refreshes every 3000 ms, separately from the client's 2000
        // ms interval; both run at the same time.
        myLocationStyle.interval(3000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        // The location button and layer need aMap, so this method runs only after initLocation has
        // set it.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位层并可触发定位,false表示隐藏定位层并不可触发定位
    }

    @Override
    public void onResume() {
        super.onResume();
        //在onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        //在onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
    /**
     * The location client is stopped and released after the map is destroyed, so no fixes are
     * delivered to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }

    /**
     * Together with onHiddenChanged this pauses fixes while the tab is not visible and resumes
     * them when it is; before startLocation has run, the client is null and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(locationClient!=null){
                locationClient.startLocation();
            }
        }else{
            if(locationClient!=null){
                locationClient.stopLocation();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            if(locationClient!=null){
                locationClient.stopLocation();
            }
        }else{
            if(locationClient!=null){
                locationClient.startLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks success, and only then are coordinates stored.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // Coordinates are stored as strings under geoLat and geoLng and overwritten on
                // every successful fix, so about every 2 seconds while location is running.
                LocalStorage localStorage = new LocalStorage(getActivity());
                localStorage.put("geoLat",String.valueOf(amapLocation.getLatitude()));
                localStorage.put("geoLng",String.valueOf(amapLocation.getLongitude()));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
