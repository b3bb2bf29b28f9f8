// Stand-in for Gaode's navigation view: a plain FrameLayout holding a stand-in map on which the
// route AMapNavi planned is drawn; tells its listener when it has loaded.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.standin.Places;

import java.util.List;

public class AMapNaviView extends FrameLayout {
    private final MapView mapView;
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void setAMapNaviViewListener(final AMapNaviViewListener listener) {
        this.listener = listener;
        if (listener != null) Places.post(new Runnable() {
            @Override
            public void run() {
                listener.onNaviViewLoaded();
            }
        });
    }

    /**
     * The options are stored but never applied in this stub; the lifecycle calls below also do
     * nothing, whereas the SDK's view passes them on to its map.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
    }

    /** Draws a planned route. */
    void showRoute(List<NaviLatLng> path) {
        PolylineOptions line = new PolylineOptions();
        for (NaviLatLng p : path) line.add(new LatLng(p.getLatitude(), p.getLongitude()));
        getMap().clear();
        getMap().addPolyline(line);
    }

    public void onCreate(Bundle savedInstanceState) {
        AMapNavi.views.add(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
        getMap().clear();
    }
}
