/*
 * Starts Baidu turn-by-turn navigation between two points. init and guideGo store the activity and
 * listener, make sure a YDSDKGUIDE folder exists on external storage, and initialize
 * BaiduNaviManager. On success the navigation settings are applied, and guideGo then launches the
 * navigator. launchNavigator issues a driving search, refuses points under 50 m apart, and asks
 * BaiduNaviManager to plan between two BD09LL nodes. DemoRoutePlanListener then opens
 * BNDemoGuideActivity unless one is already in activityList.
 */
package com.obtavex.ydmap.map.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRoutePlanOptions;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRoutePlanOptionsContext;
import com.obtavex.ydmap.map.mapview.route.driving.YDRoutePlanSearch;
import com.obtavex.ydmap.map.mapview.route.driving.YDRoutePlanSearchContext;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaiduGuide implements YDGuide {

    /**
     * The same folder name is created by ensureAppFolder and passed to BaiduNaviManager.init.
     */
    public static final String APP_FOLDER_NAME = "YDSDKGUIDE";

    /**
     * Bundle key under which the start node is handed to BNDemoGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    /**
     * In meters, compared with DistanceUtil.getDistance in launchNavigator.
     */
    private static final double minRouteDistance = 50.0d;

    String appFolderPath;

    Activity activity;

    OnYDGuideListener guideListener;

    private YDRoutePlanSearch routePlanSearch;

    /**
     * Static and shared by all instances; onJumpToNavigator scans it to avoid opening a second
     * guide activity.
     */
    public static List<Activity> activityList = new LinkedList<>();

    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the external storage root, or null when the storage state is not mounted.
     */
    private String getStoragePath() {
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            return externalStorageDir.toString();
        } else {
            return null;
        }
    }

    /**
     * The method is synchronized on this instance. When the folder check fails it returns before
     * init, so neither the listener nor the callback is called.
     */
    public synchronized void initBaiduGuide(final Runnable callback) {
        if (ensureAppFolder() == false) {
            // 外部存储不可用
            return;
        }
        BaiduNaviManager.getInstance().init(activity, this.getStoragePath(), APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int i, String s) {
            }

            @Override
            public void initSuccess() {
                // 初始化成功
                initNaviSettings();
                // The settings are applied before the listener and callback run, so a navigator
                // launched from the callback uses them.
                if (guideListener != null) {
                    guideListener.initSucess();
                }
                if(callback != null){
                    callback.run();
                }
            }

            @Override
            public void initStart() {
                // 初始化开始
            }

            @Override
            public void initFailed() {
                // 初始化失败
                if (guideListener != null) {
                    // The callback is not run on failure, so a launch queued by guideGo does not
                    // happen.
                    guideListener.initFailed();
                }
            }
        }, null, this.handler, null);
    }

    @Override
    public void init(Activity activity, OnYDGuideListener guideListener) {
        this.activity = activity;
        this.guideListener = guideListener;
        if (ensureAppFolder() == false) {
            // 外部存储不可用
            return;
        }
        this.initBaiduGuide(null);
    }

    @Override
    public void guideGo(final Activity activity, final YDLatLng start, final YDLatLng end, OnYDGuideListener guideListener) {
        this.activity = activity;
        this.guideListener = guideListener;

        Runnable callback = null;
        // Without external storage the SDK is not initialized here, and the launch is attempted
        // directly.
        if (this.ensureAppFolder() == false) {
            // 外部存储不可用
            this.launchNavigator(start, end);
        } else {
            callback = new Runnable() {
                @Override
                public void run() {
                    launchNavigator(start, end);
                }
            };
            // The launch is deferred until initSuccess runs the callback.
            this.initBaiduGuide(callback);
        }
    }

    private void initNaviSettings() {
        // 修改导航栏配置
        // 设置昼夜模式
        BNaviSettingManager.setDayNightMode(2);
        // 设置是否显示路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置语音模式
        BNaviSettingManager.setVoiceMode(1);
        // 设置省电模式
        BNaviSettingManager.setPowerSaveMode(2);
        // 设置实时路况条
        BNaviSettingManager.setRealRoadCondition(1);
    }

    /**
     * Also stores the storage root in appFolderPath. It returns false when there is no storage
     * path or when creating the folder throws; an existing folder counts as success.
     */
    private boolean ensureAppFolder() {
        this.appFolderPath = this.getStoragePath();
        boolean succ = true;
        if (appFolderPath == null) {
            // 外部存储不可用
            succ = false;
        } else {
            File appFolder = new File(appFolderPath, APP_FOLDER_NAME);
            if (!appFolder.exists()) {
                try {
                    appFolder.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    succ = false;
                }
            }
        }
        return succ;
    }

    private void searchRoute(YDLatLng start, YDLatLng end) {
        // The search and its options come from the shared context singletons, and the search is
        // issued before the distance check, so it runs even when the launch is then refused.
        this.routePlanSearch = YDRoutePlanSearchContext.instance.getResult();
        YDDrivingRoutePlanOptions options = YDDrivingRoutePlanOptionsContext.instance.getResult();
        options = options.from(start).to(end);
        this.routePlanSearch.drivingSearch(options);
    }

    public void launchNavigator(final YDLatLng start, final YDLatLng end,boolean immediately,int routePlanType) {
        // 距离小于50m时不开启导航
        this.searchRoute(start, end);
        // getReal must return Baidu LatLng objects. For example, points 30 m apart fall under
        // 50.0, so the listener gets unableLunch and nothing is launched.
        double distance = DistanceUtil.getDistance((LatLng) start.getReal(), (LatLng) end.getReal());
        Log.d("YDSDKGUIDE", ""+distance);
        if (distance < minRouteDistance) {
            // guideListener is null-checked here, as in the other callbacks.
            if (guideListener != null) {
                guideListener.unableLunch();
            }
            return;
        }
        // The node is built with longitude before latitude, in BD09LL coordinates.
        BNRoutePlanNode sNode = new BNRoutePlanNode(start.longitude, start.latitude, null, null, BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode eNode = new BNRoutePlanNode(end.longitude, end.latitude, null, null, BNRoutePlanNode.CoordinateType.BD09LL);
        if (sNode == null || eNode == null) {
            return;
        }

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // The listener keeps the start node so that it can pass it on to the guide activity.
        BaiduNaviManager.getInstance().launchNavigator(activity, list, routePlanType,
        immediately, new DemoRoutePlanListener(sNode));
    }

    public void launchNavigator(final YDLatLng start, final YDLatLng end) {
        // Defaults to immediately = false and a route plan type of 1.
        this.launchNavigator(start,end,false,1);
    }

    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode routePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode routePlanNode) {
            this.routePlanNode = routePlanNode;
        }

        @Override
        public void onJumpToNavigator() {

            // The class name is matched by suffix; a match returns before readyGoGuide is called
            // and before a new activity is started.
            for (Activity ac : activityList) {
                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {
                    return;
                }
            }
            if (guideListener != null) {
                guideListener.readyGoGuide();
            }
            Intent intent = new Intent(activity, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            // The start node travels as a Serializable extra under ROUTE_PLAN_NODE.
            bundle.putSerializable(ROUTE_PLAN_NODE, routePlanNode);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            // 算路失败
            if (guideListener != null) {
                // The failure is only forwarded to the listener; no activity is started.
                guideListener.onRoutePlanFailed();
            }
        }
    }
}
