/*
 * Defines the map operations callers use without touching a specific engine: camera and zoom
 * limits, screen projection, overlays (polylines, circles, markers, text, heat maps, info
 * windows), the my-location layer, traffic, snapshots and event listeners. Overlay methods take
 * engine-neutral option or result objects and hand back YD handles for what was added. MyBaiduMap
 * implements it by forwarding to a Baidu map.
 */
package com.obtavex.ydmap.map.mapview.map;

import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapLoadedCallback;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapTouchListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMarkerClickListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircle;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircleResult;
import com.obtavex.ydmap.map.mapview.overlay.heatmap.YDHeatmap;
import com.obtavex.ydmap.map.mapview.overlay.infowindow.YDInfoWindow;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolyline;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolylineResult;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.text.YDText;
import com.obtavex.ydmap.map.mapview.overlay.text.YDTextOptions;
import com.obtavex.ydmap.map.mapview.setting.YDUiSetting;

import java.util.ArrayList;

public interface YDMap {

    YDUiSetting getUiSetting();

    float getMaxZoomLevel();

    /**
     * Gives a YDProjection for turning coordinates into screen points; MyBaiduMap returns null
     * when it has no map.
     */
    YDProjection getProjection();

    float getMinZoomLevel();

    void setMaxAndMinZoomLevel(float max, float min);

    void clear();

    YDOverlay addOverlay(Object object);

    YDPolyline addPolyLine(YDPolylineResult object);

    YDCircle addCircleLine(YDCircleResult object);

    /**
     * Adds a batch of markers; the Baidu implementation sends them to the map in one call.
     */
    ArrayList<YDMarker> addMarkers(ArrayList<YDMarkerOptions> ydOverlayOptions, boolean isChange);

    YDMarker addMarker(YDMarkerOptions ydMarkerOptions);

    YDText addText(YDTextOptions textOptions);

    void setMyLocationEnabled(boolean enabled);

    void setMyLocationConfigeration(YDMyLocationConfiguration configuration);

    void setMyLocationData(YDLocationData myLocationData);

    /**
     * In the Baidu implementation, an update with bounds set fits the view to those bounds.
     * Otherwise the update's rotate, zoom, target, overlook and target screen are applied.
     */
    void animateMapStatus(YDMapStatusUpdate update);

    /**
     * The Baidu implementation reports the start, progress and finish of camera movement as
     * YDMapStatusUpdate values.
     */
    void setOnYDMapStatusChangeListener(OnYDMapStatusChangeListener onYDMapStatusChangeListener);

    void setOnMapLoadedCallback(OnYDMapLoadedCallback callback);

    void setBaiduHeatMapEnabled(boolean isOpen);

    void setTrafficEnabled(boolean isOpen);

    void setOnYDMapClickListener(OnYDMapClickListener listener);

    void setOnMarkerClickListener(OnYDMarkerClickListener listener);

    void showInfoWindow(YDInfoWindow infoWindow);

    void hideInfoWindow();

    boolean isTrafficEnabled();

    /**
     * The bitmap is delivered through the callback rather than returned.
     */
    void snapshot(YDSnapshotReadyCallback snapshotReadyCallback);

    void setOnYDMapTouchListener(OnYDMapTouchListener listener);

    /**
     * The Baidu implementation tracks only the latest heat map, which is the one removeHeatMap()
     * removes.
     */
    void addHeatMap(YDHeatmap baiduHeatMap);

    void removeHeatMap();

}
