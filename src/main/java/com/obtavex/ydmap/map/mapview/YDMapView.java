/*
 * Builds a RelativeLayout that creates either a Baidu or an AMap map view in its constructor,
 * sized to fill the layout, as Strategy.MAP_TYPE dictates. It wraps that view in the matching
 * manager and forwards the YDMapViewManager calls to it. Host lifecycle calls (onCreate, onResume,
 * onPause, onSaveInstanceState) go straight to whichever SDK view exists. The provider is fixed
 * once the constructor runs, and changing MAP_TYPE later does not swap views. After destroy the
 * manager field is null, so forwarded calls must not follow it.
 */
package com.obtavex.ydmap.map.mapview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMapOptions;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapView;
import com.obtavex.ydmap.map.gaode.GaodeMapManager;
import com.obtavex.ydmap.map.mapview.map.YDMap;

public class YDMapView extends RelativeLayout implements YDMapViewManager {

    YDMapViewManager mapViewManager;
    MapView baiduMapView;
    private com.amap.api.maps.MapView gaodeMapView;

    public YDMapView(Context context) {
        this(context, null);
    }

    public YDMapView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public YDMapView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // If MAP_TYPE matches neither constant, no view or manager is created and every forwarded
        // call finds mapViewManager null.
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            baiduMapView = new MapView(context, new BaiduMapOptions());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(baiduMapView, layoutParams);

            mapViewManager = new BaiduMapManager(baiduMapView);
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            gaodeMapView = new com.amap.api.maps.MapView(context, new AMapOptions());
            addView(gaodeMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            mapViewManager = new GaodeMapManager(gaodeMapView);
        }
    }

    @Override
    public void showZoomControls(boolean b) {
        mapViewManager.showZoomControls(b);
    }

    @Override
    public void showScaleControl(boolean b) {
        mapViewManager.showScaleControl(b);
    }

    @Override
    public void hidenMapLogo() {
        mapViewManager.hidenMapLogo();
    }

    @Override
    public final YDMap getMyMap() {
        return mapViewManager.getMyMap();
    }

    @Override
    public void addView(View view, YDLatLng ydll) {
        mapViewManager.addView(view, ydll);
    }

    @Override
    public void removeView(View view) {
        mapViewManager.removeView(view);
    }

    @Override
    public final void destroy() {
        if (mapViewManager != null) {
            mapViewManager.destroy();
            mapViewManager = null;
        }
        if (baiduMapView != null) {
            baiduMapView.onDestroy();
            baiduMapView = null;
        }
        if (gaodeMapView != null) {
            gaodeMapView.onDestroy();
        }
    }

    /**
     * Only the SDK view created by the constructor is non-null, so exactly one view receives the
     * pause; the host is expected to call this from its own lifecycle callback.
     */
    public final void onPause() {
        if (baiduMapView != null)
            baiduMapView.onPause();
        if (gaodeMapView != null) {
            gaodeMapView.onPause();
        }
    }

    public final void onResume() {
        if (baiduMapView != null)
            baiduMapView.onResume();
        if (gaodeMapView != null) {
            gaodeMapView.onResume();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (baiduMapView != null)
            baiduMapView.onSaveInstanceState(outState);
        if (gaodeMapView != null) {
            gaodeMapView.onSaveInstanceState(outState);
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        // Only the AMap view receives onCreate, and the extra MAP_TYPE check skips the call if
        // MAP_TYPE has changed since construction.
        if (gaodeMapView != null && com.obtavex.ydmap.map.mapview.Strategy.GAODE == Strategy.MAP_TYPE) {
            gaodeMapView.onCreate(savedInstanceState);
        }
    }
}
