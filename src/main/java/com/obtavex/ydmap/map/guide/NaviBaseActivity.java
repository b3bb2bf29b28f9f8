/*
 * Base activity that drives a turn-by-turn drive with the AMap navigation engine. onCreate gets
 * the shared engine and registers both this activity and the TTS controller as listeners, so both
 * receive the same events. Once the engine reports it is ready, a driving route is requested
 * between startPoints and endPoints. A successful route starts GPS navigation; failures are passed
 * to mOnYDGuideListener. Lifecycle callbacks are forwarded to mAmapAMapNaviView, which a subclass
 * has to assign.
 */
package com.obtavex.ydmap.map.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.obtavex.ydmap.map.TTSController;

import java.util.ArrayList;
import java.util.List;

public class NaviBaseActivity extends Activity implements AMapNaviListener {
    /**
     * Must be assigned by a subclass before onSaveInstanceState, onResume, onPause or onDestroy
     * run, because each of them dereferences it without a null check.
     */
    protected AMapNaviView mAmapAMapNaviView;
    protected AMapNavi mAmapNavi;
    protected TTSController mTtsManager;
    protected DriveWayView mDriveWayView;
    /**
     * These lists are passed directly to calculateDriveRoute when the engine reports a successful
     * init, so they must be filled before that callback arrives.
     */
    List<NaviLatLng> startPoints = new ArrayList<>();
    List<NaviLatLng> endPoints = new ArrayList<>();
    NaviLatLng destination = new NaviLatLng(22.536431, 114.066256);
    NaviLatLng origin = new NaviLatLng(22.558595, 114.099098);
    /**
     * Optional observer. Every callback that reports to it checks for null first, so leaving it
     * unset only suppresses the notifications.
     */
    protected OnYDGuideListener mOnYDGuideListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAmapNavi = AMapNavi.getInstance(getApplicationContext());
        //注册监听器
        mAmapNavi.addAMapNaviListener(this);
        // The TTS controller is initialised before it is registered, so it is ready to speak when
        // the first navigation event reaches it.
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        mAmapNavi.addAMapNaviListener(mTtsManager);
    }

    @Override
    protected  void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAmapAMapNaviView.onSaveInstanceState(outState);

    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        if (mOnYDGuideListener!=null){
            mOnYDGuideListener.initFailed();
        }
    }

    @Override
    public void onInitNaviSuccess() {
        if (mOnYDGuideListener!=null){
            mOnYDGuideListener.initSucess();
        }
        // Route planning begins only here, once the engine is ready. Its result comes back later
        // through onCalculateRouteSuccess or onCalculateRouteFailure, and null passes no
        // waypoints.
        mAmapNavi.calculateDriveRoute(startPoints, endPoints, null, PathPlanningStrategy.DRIVING_DEFAULT);
    }

    @Override
    public void onStartNavi(int arg0) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {


    }

    @Override
    public void onCalculateRouteSuccess() {
        if (mOnYDGuideListener!=null){
            mOnYDGuideListener.readyGoGuide();
        }
        // Listeners receive readyGoGuide before guidance starts. GPS mode follows the real device
        // position, not a simulated drive.
        mAmapNavi.startNavi(AMapNavi.GPSNaviMode);


    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        if (mOnYDGuideListener!=null){
            // The errorInfo code is not forwarded, so the listener learns only that planning
            // failed.
            mOnYDGuideListener.onRoutePlanFailed();
        }

    }

    @Override
    public void onReCalculateRouteForYaw() {


    }

    @Override
    public void onReCalculateRouteForTrafficJam() {


    }

    @Override
    public void onArrivedWayPoint(int arg0) {

    }

    @Override
    public void onGpsOpenStatus(boolean arg0) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {


    }

    @Override
    public void onNaviInfoUpdate(NaviInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {

    }

    @Override
    public void showCross(AMapNaviCross arg0) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] arg0, byte[] arg1, byte[] arg2) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] arg0) {

    }

    @Override
    public void notifyParallelRoad(int arg0) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mAmapAMapNaviView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mAmapAMapNaviView.onPause();


        // Stops any guidance being spoken while the activity is hidden. The controller itself is
        // kept until onDestroy.
        mTtsManager.stopSpeaking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view, the shared navigation engine and the TTS controller are all released here, so
        // a new instance of this activity obtains them again in onCreate.
        mAmapAMapNaviView.onDestroy();
        mAmapNavi.destroy();
        mTtsManager.destroy();

    }
}
