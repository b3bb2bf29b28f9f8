// Stand-in for Baidu's BaiduMap, the map object behind a MapView: a renderer that keeps the
// overlays, heat maps, info window, my-location data and camera status the code sets, and tells
// the registered listeners about status changes and loading on the main thread.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.amap.api.standin.Device;
import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    final List<HeatMap> heatMaps = new ArrayList<>();
    private MapStatus status;
    private float maxZoom = 21, minZoom = 4;
    private boolean myLocationEnabled, trafficEnabled, heatMapEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
        double[] p = Places.gcjToBd(Device.position()[0], Device.position()[1]);
        status = new MapStatus(0, new LatLng(p[0], p[1]), 0, 12, null);
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public float getMaxZoomLevel() { return maxZoom; }
    public float getMinZoomLevel() { return minZoom; }
    public MapStatus getMapStatus() { return status; }
    public Projection getProjection() { return new Projection(this); }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void clear() {
        for (Overlay o : overlays) o.owner = null;
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.owner = overlays;
        overlays.add(o);
        return o;
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions o : options) addOverlay(o);
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMyLocationConfigeration(MyLocationConfiguration c) { myLocationConfiguration = c; }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationEnabled && data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(new LatLng(data.latitude, data.longitude)).build()));
        }
    }

    /**
     * No animation runs, unlike the library: the status jumps at once, and the listener hears
     * start, change and finish together on the next main-thread turn.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus s = update.status;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            double span = Math.max(1, Places.distance(sw.latitude, sw.longitude, ne.latitude, ne.longitude));
            // Zoom comes from the diagonal alone, ignoring the view's size, where the library fits
            // the bounds to the screen; a 1600 m diagonal gives 19 - log2(16) = 15, then clamped
            // to the zoom limits.
            float zoom = (float) Math.max(minZoom, Math.min(maxZoom, 19 - Math.log(span / 100) / Math.log(2)));
            s = new MapStatus(status.rotate, update.bounds.getCenter(), status.overlook, zoom, null);
        } else {
            s = new MapStatus(s.rotate == Integer.MIN_VALUE ? status.rotate : s.rotate,
                    s.target != null ? s.target : status.target,
                    s.overlook == Integer.MIN_VALUE ? status.overlook : s.overlook,
                    s.zoom == Integer.MIN_VALUE ? status.zoom : Math.max(minZoom, Math.min(maxZoom, s.zoom)), s.targetScreen);
        }
        final MapStatus changed = s;
        status = s;
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(changed);
                    statusChangeListener.onMapStatusChange(changed);
                    statusChangeListener.onMapStatusChangeFinish(changed);
                }
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusChangeListener = l; }

    /** The stand-in map has nothing to fetch: it reports loaded on the next main-thread turn. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) Places.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setBaiduHeatMapEnabled(boolean enabled) { heatMapEnabled = enabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    /**
     * Only stored; nothing in this class calls it, so marker taps are not reported as the library
     * reports them.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void showInfoWindow(InfoWindow w) { infoWindow = w; }
    public void hideInfoWindow() { infoWindow = null; }

    public void addHeatMap(HeatMap heatMap) {
        heatMap.map = this;
        heatMaps.add(heatMap);
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Places.post(new Runnable() {
            @Override
            public void run() {
                callback.onSnapshotReady(bitmap);
            }
        });
    }
}
