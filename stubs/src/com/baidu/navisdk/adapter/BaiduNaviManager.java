// Stand-in for Baidu's navigation engine: initialises at once, and plans a route between the first
// and last nodes (failing when they coincide), answering the listeners on the main thread.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import com.amap.api.standin.Places;

import java.util.List;

public class BaiduNaviManager {
    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initSuccess();

        void initStart();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static final BaiduNaviManager instance = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    /**
     * Ignores the paths and TTS arguments and always succeeds; the real SDK authenticates and can
     * call initFailed.
     */
    public void init(Activity activity, String sdcardRootPath, String appFolderName, final NaviInitListener listener,
                     Object ttsCallback, Handler ttsHandler, Object ttsStatusListener) {
        if (listener != null) listener.initStart();
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAuthResult(0, "stand-in");
                    listener.initSuccess();
                }
            }
        });
    }

    /**
     * Plans nothing: it succeeds when the first and last nodes differ, and ignores preference and
     * realGps.
     */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                   final RoutePlanListener listener) {
        if (nodes == null || nodes.size() < 2) return false;
        BNRoutePlanNode s = nodes.get(0), e = nodes.get(nodes.size() - 1);
        final boolean ok = Places.distance(s.getLatitude(), s.getLongitude(), e.getLatitude(), e.getLongitude()) > 0;
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ok) listener.onJumpToNavigator();
                else listener.onRoutePlanFailed();
            }
        });
        return true;
    }
}
