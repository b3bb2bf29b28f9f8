// Stand-in for Gaode's navigation engine: plans a drive as a straight path between the first
// start and end points (haversine distance), draws it on the open
// navigation views, and reports init, planning and start to the listeners on the main thread.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;

    private static AMapNavi instance;
    static final List<AMapNaviView> views = new ArrayList<>();

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private List<NaviLatLng> path;
    private int distance, emulatorSpeed = 60;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    /** The engine is ready at once: each listener added hears onInitNaviSuccess. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    /**
     * The strategy is ignored and the route runs in straight lines through the way points, unlike
     * the SDK, which plans over roads by that strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        NaviLatLng s = from == null || from.isEmpty() ? null : from.get(0);
        NaviLatLng e = to == null || to.isEmpty() ? null : to.get(0);
        if (s == null || e == null) {
            path = null;
            Places.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteFailure(2);
                }
            });
            return false;
        }
        path = new ArrayList<>();
        path.add(s);
        if (wayPoints != null) path.addAll(wayPoints);
        path.add(e);
        double d = 0;
        for (int i = 1; i < path.size(); i++) {
            d += Places.distance(path.get(i - 1).getLatitude(), path.get(i - 1).getLongitude(),
                    path.get(i).getLatitude(), path.get(i).getLongitude());
        }
        distance = (int) Math.round(d);
        Places.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviView v : new ArrayList<>(views)) v.showRoute(path);
                for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    /** The planned path's length in metres and duration in seconds. */
    public int getRouteLength() {
        return distance;
    }

    /**
     * Only the start and one spoken line are reported here; no locations, guidance or arrival
     * follow, whereas the SDK keeps reporting them as navigation goes on.
     */
    public boolean startNavi(final int type) {
        if (path == null) return false;
        Places.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onStartNavi(type);
                    l.onGetNavigationText(1, "开始导航，全程" + distance + "米");
                }
            }
        });
        return true;
    }

    public void destroy() {
        listeners.clear();
        path = null;
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
