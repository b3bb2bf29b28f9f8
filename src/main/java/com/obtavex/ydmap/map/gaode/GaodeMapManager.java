/*
 * Adapts an AMap MapView to the YDMapViewManager interface. Each control setting goes through the
 * view's map UI settings, and getMyMap wraps the same view. The view reference is shared by all
 * methods and cleared by destroy, so destroy must be the last call.
 */
package com.obtavex.ydmap.map.gaode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.amap.api.maps.MapView;
import com.obtavex.ydmap.map.gaode.map.MyGaodeMap;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapViewManager;
import com.obtavex.ydmap.map.mapview.map.YDMap;

/**
 * 高德地图Manager
 */
public class GaodeMapManager implements YDMapViewManager {
    
    MapView mapView;
    
    public GaodeMapManager(MapView mapView) {
        this.mapView = mapView;
    }
    
    @Override
    public void showZoomControls(boolean isVisible) {
        mapView.getMap().getUiSettings().setZoomControlsEnabled(isVisible);
    }
    
    @Override
    public void showScaleControl(boolean isVisible) {
        mapView.getMap().getUiSettings().setScaleControlsEnabled(isVisible);
    }
    
    @Override
    public void hidenMapLogo() {
        // Hides only the view's second child, and only when it is an ImageView or ZoomControls. A
        // child of any other type, or no child at that index, is left alone.
        View view = mapView.getChildAt(1);
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.GONE);
        }
    }
    
    @Override
    public YDMap getMyMap() {
        // Builds a new wrapper on each call. Wrappers share the one MapView, so they see the same
        // state.
        return new MyGaodeMap(mapView);
    }
    
    @Override
    public void destroy() {
        // Later calls to any other method would dereference the cleared view.
        this.mapView = null;
    }
    
    @Override
    public void addView(View view, YDLatLng latLng) {
    
    }
    
    @Override
    public void removeView(View view) {
    
    }
}
