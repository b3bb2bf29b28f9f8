/*
 * Base for Baidu map overlays that are added and removed as one group. A subclass supplies the
 * options through getOverlayOptions. addToMap turns each option into a live overlay on the map and
 * remembers it, and removeFromMap takes those remembered overlays off again. zoomToSpan fits the
 * camera to the remembered markers. Every public method does nothing when the map is null.
 */
package com.obtavex.ydmap.map.mapview.route.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {
    BaiduMap baiduMap = null;
    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    /**
     * Field initializers leave both lists null, so these checks always create them; after that the
     * lists are only cleared, never replaced.
     */
    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        if (overlayOptions == null) {
            overlayOptions = new ArrayList<OverlayOptions>();
        }
        if (overlays == null) {
            overlays = new ArrayList<Overlay>();
        }
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 添加所有Overlay到地图中
     */
    public final void addToMap() {
        {
            if (baiduMap == null) {
                return;
            }
            // Removing first keeps repeated calls from stacking duplicate overlays, and it empties
            // overlayOptions so only the current options are added.
            removeFromMap();
            if (getOverlayOptions() != null) {
                overlayOptions.addAll(getOverlayOptions());
            }
            for (OverlayOptions option : overlayOptions) {

                // The returned Overlay is stored so that removeFromMap and zoomToSpan can reach it
                // later.
                overlays.add(baiduMap.addOverlay(option));
            }
        }
    }

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void removeFromMap() {
        if (baiduMap == null) {
            return;
        }
        for (Overlay marker : overlays) {
            marker.remove();
        }
        overlayOptions.clear();
        overlays.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内
     * <p>
     * 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // polyline 中的点可能太多，只按marker 缩放
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            if (builder!=null&&MapStatusUpdateFactory.newLatLngBounds(builder.build())!=null) {
                baiduMap.setMapStatus(MapStatusUpdateFactory
                        .newLatLngBounds(builder.build()));
            }

        }

    }

}
