/*
 * Shared base for the turn-by-turn navigation screens. It implements both the AMapNavi engine
 * listener and the navigation-view listener, with mostly empty callbacks that subclasses override.
 * onCreate hides the title bar, sets up the voice player and the AMapNavi instance, and registers
 * the activity and the voice player as navigation listeners. Subclasses must assign naviView in
 * their onCreate, because the lifecycle methods forward to it without checks. onDestroy stops and
 * destroys the engine and releases the voice player.
 */
package com.galsarex.olympic.activity.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.galsarex.olympic.speech.NaviVoicePlayer;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Set by subclasses in their onCreate; onResume, onPause and onDestroy use it without a null
     * check, so it must be assigned before onResume.
     */
    protected AMapNaviView naviView;
    /**
     * Registered as a second engine listener, so it receives the same navigation events as this
     * activity.
     */
    protected NaviVoicePlayer naviHelper;
    protected AMapNavi navi;

    /**
     * Fixed default points, each placed into its one-element list in onCreate.
     */
    protected NaviLatLng startPoint = new NaviLatLng(39.925846, 116.432765);
    protected NaviLatLng endPoint = new NaviLatLng(39.925041, 116.437901);
    //途径点
    protected List<NaviLatLng> wayPoints;
    //终点列表
    protected final List<NaviLatLng> endPoints = new ArrayList<>();
    //起点列表
    protected final List<NaviLatLng> startPoints = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setContentView; the subclasses call setContentView only after
        // super.onCreate, which keeps this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        naviHelper = NaviVoicePlayer.getInstance(getApplicationContext());
        naviHelper.init();
        navi = AMapNavi.getInstance(getApplicationContext());
        navi.addAMapNaviListener(this);
        // Subclasses start route calculation from onInitNaviSuccess, which reaches them through
        // this registration.
        navi.addAMapNaviListener(naviHelper);
        //设置模拟导航的行车速度
        navi.setEmulatorNaviSpeed(75);
        // These lists are final and only appended to, so after onCreate each holds exactly one
        // default point.
        endPoints.add(endPoint);
        startPoints.add(startPoint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        // Stops voice playback when the screen leaves the foreground.
        naviHelper.stop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown goes view first, then the engine is stopped and destroyed, then the voice
        // player is released.
        naviView.onDestroy();
        navi.stopNavi();
        navi.destroy();
        naviHelper.release();


    }

    /**
     * 导航初始化成功回调
     */
    @Override
    public void onInitNaviSuccess() {

    }

    /**
     * 导航初始化失败回调
     */
    @Override
    public void onInitNaviFailure() {
        // Without a successful init, onInitNaviSuccess never fires, so subclasses never request a
        // route.
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();

    }

    /**
     * 开始导航回调
     */
    @Override
    public void onStartNavi(int i) {
    }

    /**
     * 导航播报信息回调
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    /**
     * GPS开关开启回调
     */
    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * 结束模拟导航回调
     */
    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * 路线规划成功回调
     */
    @Override
    public void onCalculateRouteSuccess() {

    }

    /**
     * 到达目的地回调
     */
    @Override
    public void onArriveDestination() {


    }

    /**
     * 算路失败回调，errorInfo为错误码
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // The raw error code is logged and shown, and no retry is attempted.
        Log.i("dm", "errorInfo=" + errorInfo);
        Toast.makeText(this, "errorInfo:" + errorInfo, Toast.LENGTH_SHORT).show();

    }

    /**
     * 偏航后的重算回调
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    /**
     * 拥堵后重算回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    /**
     * 导航信息更新回调
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    /**
     * 路口放大图显示回调
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    /**
     * 路口放大图消失回调
     */
    @Override
    public void hideCross() {

    }

    /**
     * 车道指示回调
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    /**
     * 车道指示消失回调
     */
    @Override
    public void hideLaneInfo() {

    }

    /**
     * 多路径算路成功回调
     */
    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    /**
     * 当前路线走的主路还是辅路的回调
     */
    @Override
    public void notifyParallelRoad(int parallelRoadType) {
        // The toasts mean 0 for a switch between main and side road, 1 for the main road and 2 for
        // the side road; any other value is ignored.
        if (parallelRoadType == 0) {
            Toast.makeText(this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主辅路过渡");
        } else if (parallelRoadType == 1) {
            Toast.makeText(this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
        } else if (parallelRoadType == 2) {
            Toast.makeText(this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    /**
     * 交通设施信息回调
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    /**
     * 更新巡航模式的统计信息
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * 更新巡航模式的拥堵信息
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }


    /**
     * 位置变化回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    /**
     * 到达途经点的回调
     */
    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    /**
     * 交通状态更新回调
     */
    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLockMap(boolean b) {

    }


    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        // The second log warns that a map-loaded listener set on the view's map would override the
        // SDK's own route drawing.
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");

    }


    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen, and onDestroy then stops
        // navigation.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false and so does not claim the back click.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {


    }

    @Override
    public void onScanViewButtonClick() {

    }
}
