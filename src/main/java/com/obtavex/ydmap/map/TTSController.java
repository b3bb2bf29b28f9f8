/*
 * Keeps one shared instance holding the application context, a TextToSpeech engine and a ready
 * flag. init creates the engine, which later reports through onInit, and only a SUCCESS there sets
 * ready. speak does nothing until then, so text arriving before that is dropped, not queued. As an
 * AMapNaviListener it speaks the navigation text the SDK hands it, plus fixed Chinese phrases for
 * failures, yaw, traffic jams, arrival and the end of simulated navigation. The other callbacks
 * are left empty.
 */
package com.obtavex.ydmap.map;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * 导航语音播报: speaks the navigation texts through the system text-to-speech engine. One instance
 * is shared; destroy releases the engine and the next getInstance makes a new one.
 */
public class TTSController implements AMapNaviListener, TextToSpeech.OnInitListener {
    /**
     * Set and cleared under the class lock, in getInstance and in destroy.
     */
    private static TTSController instance;
    private final Context context;
    private TextToSpeech tts;
    private boolean ready;

    private TTSController(Context context) {
        // The application context outlives activities, so the shared instance does not hold the
        // caller's activity; if getApplicationContext returns null, the given context is kept.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        // Calling init again before destroy does not create a second engine.
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS leaves ready false, so speak stays silent for the life of
        // this engine.
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            // The result of setLanguage is not checked, so ready stays true even when Chinese is
            // not available.
            tts.setLanguage(Locale.CHINA);
        }
    }

    public void speak(String text) {
        if (tts != null && ready && text != null) {
            // QUEUE_ADD appends to what is already playing instead of cutting it off. The
            // utterance id is the text's hash, so two equal texts share an id. This four-argument
            // speak needs Android API 21 or later.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
    }

    /**
     * Stops current and queued speech but keeps the engine, so speak works again afterwards.
     */
    public void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * Order matters here. stop and then shutdown release the engine, and clearing tts and ready
     * turns later speak calls on this object into no-ops. Clearing instance makes the next
     * getInstance build a new controller, which needs init again.
     */
    public void destroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        synchronized (TTSController.class) {
            instance = null;
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // Every navigation text from the SDK is spoken as it arrives, whatever its type.
        speak(text);
    }

    @Override
    public void onInitNaviFailure() {
        speak("导航初始化失败");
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

    @Override
    public void onEndEmulatorNavi() {
        speak("导航结束");
    }

    @Override
    public void onArriveDestination() {
        speak("到达目的地");
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // errorInfo is not used, so the same phrase is spoken for every failure code.
        speak("路径计算失败，请检查网络或输入参数");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        speak("您已偏航");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        speak("前方路线拥堵，路线重新规划");
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo info) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }
}
