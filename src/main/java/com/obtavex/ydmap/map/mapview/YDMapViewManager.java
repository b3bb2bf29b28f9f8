/*
 * Declares the map-view operations that YDMapView forwards to a provider-specific manager such as
 * BaiduMapManager, plus destroy inherited from YDMapLifeCycle.
 */
package com.obtavex.ydmap.map.mapview;

import android.view.View;

import com.obtavex.ydmap.map.mapview.map.YDMap;

public interface YDMapViewManager extends YDMapLifeCycle {

    public void showZoomControls(boolean b);

    public void showScaleControl(boolean b);

    public void hidenMapLogo();

    public YDMap getMyMap();

    public void addView(View view, YDLatLng ydll);

    public void removeView(View view);

}
