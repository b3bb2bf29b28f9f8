/*
 * Puts a Baidu map behind the YD map interface, forwarding calls to the BaiduMap taken from the
 * MapView at construction. YD arguments are cast to their Baidu subclasses and unwrapped with
 * getReal(), and Baidu results come back wrapped in Baidu* implementations of the YD types. Most
 * methods do nothing, or return null, false or 0, when the map or the argument is null. YD
 * listeners are kept in fields that anonymous Baidu listeners read when an event fires. destroy()
 * nulls the map and those fields, so the guarded methods then do nothing and those callbacks stop
 * reaching the YD side.
 */
package com.obtavex.ydmap.map.mapview.map;

import android.graphics.Bitmap;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapLoadedCallback;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapTouchListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMarkerClickListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.BaiduLatLngBounds;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;
import com.obtavex.ydmap.map.mapview.overlay.circle.BaiduCicle;
import com.obtavex.ydmap.map.mapview.overlay.circle.BaiduCircleResult;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircle;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircleResult;
import com.obtavex.ydmap.map.mapview.overlay.heatmap.BaiduHeatMap;
import com.obtavex.ydmap.map.mapview.overlay.heatmap.YDHeatmap;
import com.obtavex.ydmap.map.mapview.overlay.infowindow.YDInfoWindow;
import com.obtavex.ydmap.map.mapview.overlay.line.BaiduPolyLine;
import com.obtavex.ydmap.map.mapview.overlay.line.BaiduPolylineResult;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolyline;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolylineResult;
import com.obtavex.ydmap.map.mapview.overlay.marker.BaiduMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.BaiduMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.text.BaiduText;
import com.obtavex.ydmap.map.mapview.overlay.text.BaiduTextOptions;
import com.obtavex.ydmap.map.mapview.overlay.text.YDText;
import com.obtavex.ydmap.map.mapview.overlay.text.YDTextOptions;
import com.obtavex.ydmap.map.mapview.setting.BaiduUiSetting;
import com.obtavex.ydmap.map.mapview.setting.YDUiSetting;

import java.util.ArrayList;
import java.util.List;

public class MyBaiduMap implements YDMapLifeCycle, YDMap {

    /**
     * The baiduMap != null checks below cover both use after destroy() and a MapView whose
     * getMap() returned null.
     */
    BaiduMap baiduMap;

    /**
     * These four callbacks are read from fields at event time rather than captured, so destroy()
     * nulling them silences the Baidu listeners registered earlier.
     */
    OnYDMapStatusChangeListener statusChangeListener;
    OnYDMapLoadedCallback mapLoadedCallback;
    OnYDMarkerClickListener markerClickListener;
    InfoWindow.OnInfoWindowClickListener infoWindowClickListener;
    YDSnapshotReadyCallback snapshotCallback;

    /**
     * Only the heat map most recently added through addHeatMap() is kept, and removeHeatMap() acts
     * on it alone; a second add replaces the reference to the first.
     */
    HeatMap heatMap;

    /**
     * Hands out the raw Baidu map, which is null after destroy().
     */
    public BaiduMap getMap() {
        return baiduMap;
    }

    /**
     * The map is fetched once here, and all later calls act on this same BaiduMap until destroy().
     */
    public MyBaiduMap(MapView mapView) {
        this.baiduMap = mapView.getMap();
    }

    @Override
    public YDUiSetting getUiSetting() {
        // A new BaiduUiSetting wrapper is built around the map's UI settings on each call.
        return baiduMap == null ? null : new BaiduUiSetting(baiduMap.getUiSettings());
    }

    @Override
    public float getMaxZoomLevel() {
        // Returns 0 when there is no map, just as getMinZoomLevel does.
        return baiduMap == null ? 0f : baiduMap.getMaxZoomLevel();
    }

    @Override
    public YDProjection getProjection() {
        // Each call wraps the map's current Baidu projection in a new YDProjection.
        return baiduMap != null ? new YDProjection(baiduMap.getProjection()) : null;
    }

    @Override
    public float getMinZoomLevel() {
        return baiduMap == null ? 0f : baiduMap.getMinZoomLevel();
    }

    @Override
    public void setMaxAndMinZoomLevel(float max, float min) {
        // The arguments are passed to Baidu in the same max, min order without any check on their
        // values.
        if (baiduMap != null)
            baiduMap.setMaxAndMinZoomLevel(max, min);
    }

    @Override
    public void clear() {
        if (baiduMap != null)
            baiduMap.clear();
    }

    @Override
    public YDOverlay addOverlay(Object object) {
        if (baiduMap != null && object != null) {
            // Only polyline results are accepted here; any other non-null object fails this cast
            // with a ClassCastException.
            YDPolylineResult result = (YDPolylineResult) object;
            baiduMap.addOverlay((OverlayOptions) result.getReal());
        }
        return null;
    }

    @Override
    public YDPolyline addPolyLine(YDPolylineResult object) {
        // The result is cast to its Baidu subclass, its OverlayOptions are added, and the overlay
        // Baidu returns is wrapped in a BaiduPolyLine. A non-Baidu result throws
        // ClassCastException.
        return baiduMap != null && object != null ? new BaiduPolyLine(baiduMap.addOverlay(((BaiduPolylineResult) object).getReal())) : null;
    }


    @Override
    public YDCircle addCircleLine(YDCircleResult object) {
        // Same pattern as addPolyLine, using the Baidu circle result and a BaiduCicle wrapper.
        return baiduMap != null && object != null ? new BaiduCicle(baiduMap.addOverlay(((BaiduCircleResult) object).getReal())) : null;
    }

    @Override
    public ArrayList<YDMarker> addMarkers(ArrayList<YDMarkerOptions> ydOverlayOptions, boolean isChange) {
        if (baiduMap != null && ydOverlayOptions != null) {
            // Every option is unwrapped into Baidu OverlayOptions first, so all markers reach the
            // map in a single addOverlays call. Each element must be a BaiduMarkerOptions or the
            // cast throws.
            List<OverlayOptions> options = new ArrayList<>();
            for (YDMarkerOptions optios : ydOverlayOptions) {
                BaiduMarkerOptions ydMarkerOptions = (BaiduMarkerOptions) optios;
                options.add(ydMarkerOptions.getReal());
            }
            baiduMap.addOverlays(options);
        }
        return null;
    }

    @Override
    public YDMarker addMarker(YDMarkerOptions ydMarkerOptions) {
        // Adds one marker and wraps the Baidu overlay in a BaiduMarker; yields null when the map
        // or the options are null.
        return baiduMap != null && ydMarkerOptions != null ? new BaiduMarker(baiduMap.addOverlay(((BaiduMarkerOptions) ydMarkerOptions).getReal()))
                : null;
    }


    @Override
    public YDText addText(YDTextOptions textOptions) {
        // The overlay Baidu returns is cast to Text before wrapping, so BaiduTextOptions.getReal()
        // must describe a text overlay or the cast fails.
        return baiduMap != null && textOptions != null ? new BaiduText((Text) baiduMap.addOverlay(((BaiduTextOptions) textOptions).getReal()))
                : null;
    }


    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(enabled);
    }

    @Override
    public void setMyLocationConfigeration(YDMyLocationConfiguration configuration) {
        // The configuration's getReal() must yield a Baidu MyLocationConfiguration, which is cast
        // without checking.
        if (baiduMap != null && configuration != null)
            baiduMap.setMyLocationConfigeration((MyLocationConfiguration) configuration.getReal());
    }


    @Override
    public void setMyLocationData(YDLocationData myLocationData) {
        if (baiduMap != null && myLocationData != null) {
            // The YD data must wrap a BDLocation. Its radius becomes the accuracy and its
            // coordinates become the position, while the direction comes from the YD object rather
            // than from the BDLocation.
            BDLocation location = (BDLocation) myLocationData.getReal();
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(myLocationData.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    @Override
    public void animateMapStatus(YDMapStatusUpdate update) {
        if (baiduMap != null && update != null) {
            // A non-null bounds takes precedence: the map animates to fit those bounds, and the
            // rotate, zoom, target and overlook in the update are ignored.
            if (update.bounds != null) {
                BaiduLatLngBounds latLngBounds = (BaiduLatLngBounds) update.bounds;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds.builder.build()));
            } else {
                // Otherwise a full MapStatus is built from the update. target must be set here,
                // because update.target.getReal() is called without a null check.
                MapStatus.Builder mapBuilder = new MapStatus.Builder();
                mapBuilder
                        .rotate(update.rotate)
                        .zoom(update.zoom)
                        .target((LatLng) update.target.getReal())
                        .overlook(update.overlook)
                        .targetScreen(update.targetScreen);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapBuilder.build()));
            }
        }

    }

    @Override
    public void setOnYDMapStatusChangeListener(OnYDMapStatusChangeListener onYDMapStatusChangeListener) {
        if (baiduMap != null && onYDMapStatusChangeListener != null) {
            // Each Baidu callback below copies rotate, target, overlook and zoom from the
            // MapStatus into a new YDMapStatusUpdate. It then passes that update to the stored
            // listener, so the listener only ever sees YD types.
            statusChangeListener = onYDMapStatusChangeListener;
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    if (statusChangeListener != null) {
                        YDMapStatusUpdate statusUpdate = new YDMapStatusUpdate();
                        // The target is rebuilt as a YDLatLng from its latitude and longitude.
                        YDLatLng latLng = new YDLatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                        statusUpdate.rotate(mapStatus.rotate)
                                .target(latLng).overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChangeStart(statusUpdate);
                    }
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                    // Same conversion as in onMapStatusChangeStart, passed to onMapStatusChange.
                    if (statusChangeListener != null) {
                        YDMapStatusUpdate statusUpdate = new YDMapStatusUpdate();
                        YDLatLng latLng = new YDLatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                        statusUpdate.rotate(mapStatus.rotate)
                                .target(latLng).overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChange(statusUpdate);
                    }
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // Same conversion again, passed to onMapStatusChangeFinish.
                    if (statusChangeListener != null) {
                        YDMapStatusUpdate statusUpdate = new YDMapStatusUpdate();
                        YDLatLng latLng = new YDLatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                        statusUpdate.rotate(mapStatus.rotate)
                                .target(latLng).overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChangeFinish(statusUpdate);
                    }
                }
            });
        }
    }

    @Override
    public void setOnMapLoadedCallback(OnYDMapLoadedCallback callback) {
        if (baiduMap != null && callback != null) {
            // The Baidu callback reads this field when the map finishes loading. A later call
            // replaces the stored callback, and only the newest one is invoked.
            mapLoadedCallback = callback;
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (mapLoadedCallback != null)
                        mapLoadedCallback.onMapLoaded();
                }
            });
        }
    }

    @Override
    public void setBaiduHeatMapEnabled(boolean isOpen) {
        baiduMap.setBaiduHeatMapEnabled(isOpen);
    }

    @Override
    public void setTrafficEnabled(boolean isOpen) {
        baiduMap.setTrafficEnabled(isOpen);
    }

    @Override
    public void setOnYDMapClickListener(OnYDMapClickListener listener) {

    }

    @Override
    public void setOnMarkerClickListener(OnYDMarkerClickListener listener) {
        if (baiduMap != null && listener != null) {
            // Each click wraps the Baidu Marker in a new BaiduMarker. The listener's boolean
            // result is returned to Baidu, and once destroy() has nulled the listener the callback
            // returns false.
            markerClickListener = listener;
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {


                @Override
                public boolean onMarkerClick(Marker marker) {
                    return markerClickListener != null ? markerClickListener.onMarkerClick(new BaiduMarker(marker)) : false;
                }


            });
        }

    }

    @Override
    public void showInfoWindow(final YDInfoWindow infoWindow) {
        if (baiduMap != null && infoWindow != null) {
            // With a click listener, the view is turned into a bitmap through
            // BitmapDescriptorFactory.fromView and shown with that listener. Without one, the view
            // itself is passed to Baidu.
            if (infoWindow.onYDInfoWindowClickListener != null) {
                infoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        // The listener is read again at click time, so clearing it on the
                        // YDInfoWindow after showing stops clicks from being reported. The
                        // window's ydMarker is what the listener receives.
                        if (infoWindow.onYDInfoWindowClickListener != null) {
                            infoWindow.onYDInfoWindowClickListener.onInfoWindowClick(infoWindow.ydMarker);
                        }
                    }
                };
                InfoWindow baiduInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindow.view),
                        (LatLng) infoWindow.position.getReal(), infoWindow.yOffset, infoWindowClickListener);
                baiduMap.showInfoWindow(baiduInfoWindow);
            } else {
                InfoWindow baiduInfoWindow = new InfoWindow(infoWindow.view, (LatLng) infoWindow.position.getReal(), infoWindow.yOffset);
                baiduMap.showInfoWindow(baiduInfoWindow);
            }
        }


    }

    @Override
    public void hideInfoWindow() {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean isTrafficEnabled() {
        // Reports false when there is no map.
        return baiduMap != null ? baiduMap.isTrafficEnabled() : false;
    }

    @Override
    public void snapshot(YDSnapshotReadyCallback snapshotReadyCallback) {
        if (baiduMap != null && snapshotReadyCallback != null) {
            // The YD callback is read from this field only when Baidu delivers the bitmap, so
            // calling destroy() before then drops the snapshot.
            snapshotCallback = snapshotReadyCallback;
            baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    if (snapshotCallback != null) {
                        snapshotCallback.onSnapshotReady(bitmap);
                    }
                }
            });
        }

    }

    @Override
    public void setOnYDMapTouchListener(OnYDMapTouchListener listener) {

    }

    @Override
    public void addHeatMap(YDHeatmap baiduHeatMap) {
        // BaiduHeatMap.builder() produces the Baidu HeatMap that is added and kept for
        // removeHeatMap(). A non-Baidu YDHeatmap fails this cast.
        heatMap = ((BaiduHeatMap) baiduHeatMap).builder();
        baiduMap.addHeatMap(heatMap);
    }

    @Override
    public void removeHeatMap() {
        // Does nothing when no heat map was added or after destroy().
        if (heatMap != null)
            heatMap.removeHeatMap();
    }

    @Override
    public void destroy() {
        // With the map nulled, every null-guarded method becomes a no-op from here on. Nulling the
        // callbacks keeps the Baidu listeners registered earlier from reaching the YD listeners.
        baiduMap = null;
        statusChangeListener = null;
        mapLoadedCallback = null;
        markerClickListener = null;
        snapshotCallback = null;
        heatMap = null;
    }


}
