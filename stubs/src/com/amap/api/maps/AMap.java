// Stand-in for Gaode's AMap, the map object behind a MapView: a renderer that keeps the markers,
// lines, circles, texts, tile layers and camera the code sets, feeds the LocationSource, and
// reports camera moves and loading to the registered listeners on the main thread.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.standin.Device;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean myLocationEnabled, trafficEnabled;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = 1;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;

    AMap(View view) {
        this.view = view;
        double[] p = Device.position();
        camera = new CameraPosition(new LatLng(p[0], p[1]), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return 19f;
    }

    public float getMinZoomLevel() {
        return 3f;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void clear() {
        overlays.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, overlays);
        overlays.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options, overlays);
        overlays.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, overlays);
        overlays.add(c);
        return c;
    }

    public Text addText(TextOptions options) {
        Text t = new Text(options, overlays);
        overlays.add(t);
        return t;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(options, overlays);
        overlays.add(t);
        return t;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        return ofType(Marker.class);
    }

    /** The lines on the map. */
    public List<Polyline> getPolylines() {
        return ofType(Polyline.class);
    }

    private <T> List<T> ofType(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object o : overlays) if (type.isInstance(o)) list.add(type.cast(o));
        return list;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) activateSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) activateSource();
        else locationSource.deactivate();
    }

    private void activateSource() {
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                myLocation = location;
                if (myLocationType != 1 && location != null) {
                    // Any type other than 1 only recentres on each fix and never changes the
                    // bearing, whereas Gaode's type 3 also turns the map with the heading.
                    moveCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                            camera.zoom, camera.tilt, camera.bearing));
                }
            }
        });
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** 1 shows the position, 2 follows it, 3 follows and turns with it. */
    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /**
     * The stub sets the camera at once, with no animation as Gaode would run.
     */
    public void animateCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double span = Math.max(1, Places.distance(sw.latitude, sw.longitude, ne.latitude, ne.longitude));
            // zoom 19 shows about 100 m across; each level down doubles that
            float zoom = (float) Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), 19 - Math.log(span / 100) / Math.log(2)));
            moveCamera(new CameraPosition(center, zoom, camera.tilt, camera.bearing));
        } else if (update.position != null) {
            CameraPosition p = update.position;
            moveCamera(new CameraPosition(p.target != null ? p.target : camera.target,
                    p.zoom == Integer.MIN_VALUE ? camera.zoom : Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), p.zoom)),
                    p.tilt == Integer.MIN_VALUE ? camera.tilt : p.tilt, p.bearing));
        }
    }

    private void moveCamera(final CameraPosition position) {
        camera = position;
        // The listener hears one change and one finish per move, while Gaode reports changes
        // repeatedly as a move runs.
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The stand-in map has nothing to fetch: it reports loaded on the next main-thread turn. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) return;
        Places.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    /**
     * Only a flag: the stub draws no traffic layer, unlike Gaode.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The marker and map click listeners are stored but never called here, while Gaode calls them
     * when the user taps.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    void touch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
    }

    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap holds only what the FrameLayout itself draws, since the stub renders no tiles
        // or overlays, unlike Gaode, whose shot shows the map.
        view.draw(new Canvas(bitmap));
        Places.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }
}
