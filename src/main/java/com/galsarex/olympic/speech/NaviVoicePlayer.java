/*
 * Speaks navigation prompts with the iFlytek speech synthesizer. It is shared as a lazily created
 * singleton. Call init() first: it registers the app id, creates the synthesizer and sets its
 * voice and audio parameters. Until then, speak and stop do nothing. As an AMap navigation
 * listener, it speaks each navigation text through speak(), and every other navigation callback is
 * empty. release() stops and destroys the synthesizer and drops the singleton, so the next
 * getInstance builds a new one.
 */
package com.galsarex.olympic.speech;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.galsarex.olympic.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class NaviVoicePlayer implements AMapNaviListener {

    private Context context;
    /**
     * Static, so one player is shared across callers until release() clears it.
     */
    private static NaviVoicePlayer instance;
    private SpeechSynthesizer synthesizer;

    private NaviVoicePlayer(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    public static NaviVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new NaviVoicePlayer(context);
        }
        return instance;
    }

    /**
     * 初始化语音合成器
     */
    public void init() {
        String appId = context.getString(R.string.app_id);
        // Init refuses the placeholder app id string and throws before anything is created.
        if ("DEMO_APP_ID_PLACEHOLDER".equals(appId)) {
            throw new IllegalArgumentException("你不应该用Demo中默认KEY,去讯飞官网申请吧!");
        }
        // The utility must be created with the app id before the synthesizer, which is why this
        // line comes first.
        SpeechUtility.createUtility(context, "appid=" + appId);

        // 初始化合成对象
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);

        // 设置参数
        configureSynthesizer();
    }

    /**
     * 语音播报
     */
    public void speak(String text) {
        // Speaking before init() or after release() is ignored silently.
        if (synthesizer != null) {
            synthesizer.startSpeaking(text, synthListener);
        }
    }

    /**
     * 停止播报
     */
    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * 初始化Listener。
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A non-zero code means init failed. The code is shown in a short toast and the
            // synthesizer field stays as created.
            if (code != 0) {
                Toast.makeText(context, "初始化失败,错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 语音合成监听。
     */
    private SynthesizerListener synthListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 配置语音合成参数
     */
    private void configureSynthesizer() {
        // Passing null for "params" clears earlier settings before the values below are applied.
        synthesizer.setParameter("params", null);
        synthesizer.setParameter("engine_type", "cloud");
        synthesizer.setParameter("voice_name", "xiaoyan");
        synthesizer.setParameter("speed", "50");
        synthesizer.setParameter("pitch", "50");
        synthesizer.setParameter("volume", "50");
        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        synthesizer.setParameter("request_audio_focus", "true");
        synthesizer.setParameter("audio_format", "wav");
        // 设置音频保存路径
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    /**
     * Nothing happens, and the singleton stays, when init() was never called.
     */
    public void release() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            instance = null;
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    /**
     * Passes the navigation text straight to speak(). The integer argument is ignored.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        speak(s);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    @Override
    public void onCalculateRouteSuccess() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }
}
