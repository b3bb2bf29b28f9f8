/*
 * Adapts a Baidu MapView to the YDMapViewManager operations by forwarding each call to the wrapped
 * view. When placing a child view, it converts the YDLatLng into a Baidu LatLng through getReal.
 * The view reference is dropped by destroy, so no other method may be called after it.
 */
package com.obtavex.ydmap.map.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.map.MyBaiduMap;
import com.obtavex.ydmap.map.mapview.map.YDMap;

public class BaiduMapManager implements YDMapViewManager {
    MapView mapView;

    public BaiduMapManager(MapView ydMapView) {
        this.mapView = ydMapView;
    }

    @Override
    public void showZoomControls(boolean b) {
        mapView.showZoomControls(b);
    }

    @Override
    public void showScaleControl(boolean b) {
        mapView.showScaleControl(b);
    }

    @Override
    public void hidenMapLogo() {
        // Only the child at index 1 is inspected; it is hidden when it is an ImageView or
        // ZoomControls, and nothing happens when it is missing or of another type.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls))
            child.setVisibility(View.GONE);
    }

    @Override
    public YDMap getMyMap() {
        return new MyBaiduMap(mapView);
    }

    @Override
    public final void addView(View view, YDLatLng ydll) {
        // The cast needs getReal to return a Baidu LatLng, which holds only while
        // Strategy.MAP_TYPE is BAIDU; mapMode pins the view to that map coordinate.
        MapViewLayoutParams mapViewLayoutParams = new MapViewLayoutParams.Builder()
                .position((LatLng) ydll.getReal())
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .build();
        mapView.addView(view, mapViewLayoutParams);
    }

    @Override
    public final void removeView(View view) {
        mapView.removeView(view);
    }

    @Override
    public void destroy() {
        mapView = null;
    }
}
