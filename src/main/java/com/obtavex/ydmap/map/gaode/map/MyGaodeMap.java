/*
 * Implements the YD map interface on top of the AMap taken from a MapView. YD option wrappers are
 * turned into AMap calls by casting their getReal results, and the AMap objects created come back
 * wrapped in Gaode classes. Each listener setter stores the YD listener in a field and installs an
 * anonymous AMap listener that converts camera, marker, click and screenshot events back into YD
 * types. The instance also registers itself as the map's LocationSource, which is how
 * setMyLocationData pushes fixes. destroy drops the map, after which the methods that check aMap
 * return 0, false or null.
 */
package com.obtavex.ydmap.map.gaode.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.obtavex.ydmap.map.gaode.heatmap.GaodeHeatMap;
import com.obtavex.ydmap.map.gaode.location.GaodeMyLocationConfiguration;
import com.obtavex.ydmap.map.gaode.overlay.GaodeLatLngBounds;
import com.obtavex.ydmap.map.gaode.overlay.GaodeMarkerOptions;
import com.obtavex.ydmap.map.gaode.overlay.circle.GaodeCircle;
import com.obtavex.ydmap.map.gaode.overlay.line.GaodePolyLine;
import com.obtavex.ydmap.map.gaode.overlay.maker.GaodeMarker;
import com.obtavex.ydmap.map.gaode.overlay.text.GaodeText;
import com.obtavex.ydmap.map.gaode.setting.GaodeUiSetting;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapLoadedCallback;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapTouchListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMarkerClickListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.YDProjection;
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

public class MyGaodeMap implements LocationSource, YDMapLifeCycle, YDMap {
    /**
     * Only the most recent callback is kept, so a screenshot still pending delivers to whichever
     * callback was set last.
     */
    YDSnapshotReadyCallback snapshotCallback;
    private AMap aMap;
    private OnYDMapStatusChangeListener statusChangeListener;
    /**
     * View of the last shown info window, hidden by hideInfoWindow and dropped by destroy.
     */
    private View infoWindowView;
    private OnYDMapLoadedCallback mapLoadedCallback;
    private OnYDMarkerClickListener markerClickListener;
    /**
     * Overlay from the latest addHeatMap; an earlier one is no longer reachable for removeHeatMap.
     */
    private TileOverlay heatTileOverlay;


    public MyGaodeMap(MapView mapView) {
        aMap = mapView.getMap();
        // Registering as LocationSource makes AMap call activate with the callback that
        // setMyLocationData needs.
        aMap.setLocationSource(this);
    }
    public AMap getAMap(){
        return aMap;
    }

    @Override
    public YDUiSetting getUiSetting() {
        // A new wrapper is built on every call, around the map's current UiSettings.
        return aMap==null?null:new GaodeUiSetting(aMap.getUiSettings());
    }

    @Override
    public float getMaxZoomLevel() {
        return aMap==null?0: aMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return aMap==null?0:aMap.getMinZoomLevel();
    }

    @Override
    public void setMaxAndMinZoomLevel(float maxZoomLevel, float minZoomLevel) {

    }

    @Override
    public YDProjection getProjection() {
        return null;
    }

    @Override
    public void clear() {
        if(aMap!=null){
            // Removes everything AMap has drawn, but heatTileOverlay and infoWindowView keep their
            // old references.
            aMap.clear();
        }
    }

    @Override
    public YDOverlay addOverlay(Object overlay) {
        if(aMap!=null&&overlay==null){

        }
        return null;
    }

    @Override
    public YDPolyline addPolyLine(YDPolylineResult result) {
        // The result must wrap AMap PolylineOptions, and aMap must be present, since this path
        // does not check it.
        PolylineOptions polylineOptions = (PolylineOptions) result.getReal();
        return new GaodePolyLine(aMap.addPolyline(polylineOptions));
    }

    @Override
    public YDCircle addCircleLine(YDCircleResult result) {

        // Returns null when either the map or the result is missing; otherwise the result's
        // getReal must be AMap CircleOptions.
        return aMap==null?null:result==null?null:new GaodeCircle(aMap.addCircle((CircleOptions) result.getReal()));
    }

    @Override
    public ArrayList<YDMarker> addMarkers(ArrayList<YDMarkerOptions> optionsList, boolean isChange) {
        return null;
    }

    @Override
    public YDMarker addMarker(YDMarkerOptions options) {
        if (aMap == null) {
            return null;
        } else {
            // The rotation is read before adding and set on the new marker afterwards, through
            // GaodeMarker.setRotate.
            float angle = options.getRotate();
            // Only GaodeMarkerOptions are accepted; any other YDMarkerOptions type throws
            // ClassCastException here.
            MarkerOptions realOptions = ((GaodeMarkerOptions) options).getReal();
            GaodeMarker gaodeMarker = new GaodeMarker(aMap.addMarker(realOptions));
            gaodeMarker.setRotate(angle);
            return gaodeMarker;
        }
    }

    @Override
    public YDText addText(YDTextOptions options) {
        // Like addPolyLine, this expects a live map and options that wrap AMap TextOptions.
        TextOptions realTextOptions = (TextOptions) options.getReal();
        return new GaodeText(aMap.addText(realTextOptions));
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        aMap.setMyLocationEnabled(enabled);
    }

    @Override
    public void setMyLocationConfigeration(YDMyLocationConfiguration configuration) {
        // Must be a GaodeMyLocationConfiguration. Its public fields are read as they stand, so
        // unset colors are passed as 0 and an unset icon as null.
        GaodeMyLocationConfiguration gaodeConfiguration= (GaodeMyLocationConfiguration) configuration;
        MyLocationStyle myLocationStyle = new MyLocationStyle()
                .myLocationIcon(gaodeConfiguration.mBitmapDescriptor)
                .radiusFillColor(gaodeConfiguration.mAccuracyCircleFillColor)
                .strokeColor(gaodeConfiguration.mAccuracyCircleStrokeColor);
        aMap.setMyLocationStyle(myLocationStyle);
        // The numeric mode is 1, 2 or 3 as set by locationMode, or 1 when it was never set.
        aMap.setMyLocationType(gaodeConfiguration.mLocationMode);

    }

    @Override
    public void setMyLocationData(YDLocationData data) {
        // Edits the wrapped AMapLocation in place, then pushes it through the LocationSource
        // callback. Until activate has run (my-location enabled) there is no callback and the fix
        // is dropped.
        if(aMap!=null&&data!=null&&locationChangedListener!=null){
            // data must wrap a non-null AMapLocation, as GaodeLocationData does when built with
            // one; the setters below write the data's own coordinates and direction back into that
            // object.
            AMapLocation location= (AMapLocation) data.getReal();
            location.setLongitude(data.getLongitude());
            location.setBearing(data.getDirection());
            location.setLatitude(data.getLatitude());
            // Accuracy is forced to 0.1, whatever the fix carried.
            location.setAccuracy(0.1f);
            locationChangedListener.onLocationChanged(location);
        }
    }

    @Override

    public void animateMapStatus(YDMapStatusUpdate ydStatusUpdate) {
        // With bounds set, the camera animates to fit them with 0 px padding, and the position
        // fields are ignored.
        if (ydStatusUpdate.bounds != null) {
            GaodeLatLngBounds gaodeBounds = (GaodeLatLngBounds) ydStatusUpdate.bounds;
            LatLngBounds bounds = gaodeBounds.builder.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);
            aMap.animateCamera(cameraUpdate);
            return;
        }
        // Without bounds, target must be set and must wrap an AMap LatLng; rotate becomes the
        // bearing and overlook the tilt.
        CameraPosition cameraPosition = CameraPosition
                .builder()
                .zoom(ydStatusUpdate.zoom)
                .target((LatLng) ydStatusUpdate.target.getReal())
                .bearing(ydStatusUpdate.rotate)
                .tilt(ydStatusUpdate.overlook)
                .build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.animateCamera(cameraUpdate);

    }


    /**
     * Set by activate once AMap enables my-location, and read only by setMyLocationData.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The callback is kept until it is replaced; deactivate leaves it in place, so
        // setMyLocationData keeps pushing through it.
        locationChangedListener=onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void setOnYDMapStatusChangeListener(OnYDMapStatusChangeListener statusChangeListener) {
        // Returns early only when both the map and the listener are null. A null listener on a
        // live map clears the field, so the installed camera listener stops forwarding.
        if(aMap==null&&statusChangeListener==null){
            return;
        }
        this.statusChangeListener=statusChangeListener;
        // Both camera callbacks build a fresh YDMapStatusUpdate. Bearing is passed through as is,
        // as animateMapStatus sets it.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Checked on each camera event, so replacing or clearing the field takes effect
                // without reinstalling the AMap listener.
                if (MyGaodeMap.this.statusChangeListener != null) {
                    YDMapStatusUpdate ydStatusUpdate = new YDMapStatusUpdate();
                    YDLatLng latLng = new YDLatLng(cameraPosition.target.latitude,
                            cameraPosition.target.longitude);
                    ydStatusUpdate.rotate(cameraPosition.bearing).target(latLng)
                            .overlook(cameraPosition.tilt).zoom(cameraPosition.zoom);
                    MyGaodeMap.this.statusChangeListener.onMapStatusChange(ydStatusUpdate);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Same conversion as onCameraChange, delivered as the finish event once the camera
                // stops moving.
                if (MyGaodeMap.this.statusChangeListener != null) {
                    YDMapStatusUpdate ydStatusUpdate = new YDMapStatusUpdate();
                    YDLatLng latLng = new YDLatLng(cameraPosition.target.latitude,
                            cameraPosition.target.longitude);
                    ydStatusUpdate.rotate(cameraPosition.bearing).target(latLng)
                            .overlook(cameraPosition.tilt).zoom(cameraPosition.zoom);
                    MyGaodeMap.this.statusChangeListener.onMapStatusChangeFinish(ydStatusUpdate);
                }
            }
        });
    }

    @Override
    public void setOnMapLoadedCallback(OnYDMapLoadedCallback callback) {
        // Stored before the guard, so the field is updated even when the method returns early.
        this.mapLoadedCallback=callback;
        if(aMap==null&&callback==null){
            return;
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                // Reads the field at load time, so the most recent callback set is the one
                // invoked; after a null callback nothing is called.
                if (mapLoadedCallback != null) {
                    mapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    @Override
    public void setBaiduHeatMapEnabled(boolean enabled) {

    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        aMap.setTrafficEnabled(enabled);
    }

    @Override
    public void setOnMarkerClickListener(OnYDMarkerClickListener markerClickListener) {
        // A null listener or a missing map returns early, so a listener installed before stays in
        // effect.
        if(aMap==null||markerClickListener==null){
            return;
        }
        this.markerClickListener=markerClickListener;
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(MyGaodeMap.this.markerClickListener!=null){
                    // The YD listener's boolean is returned to AMap as is; with no listener the
                    // result is false.
                    return MyGaodeMap.this.markerClickListener.onMarkerClick(new GaodeMarker(marker));
                }
                return false;
            }
        });

    }

    @Override
    public void showInfoWindow(YDInfoWindow infoWindow) {
        if(aMap==null&&infoWindow==null){
            return;
        }
        // The view is kept only for hideInfoWindow; the window actually shown is the marker's own
        // AMap info window.
        infoWindowView=infoWindow.view;
        // ydMarker must be a GaodeMarker.
        GaodeMarker gaodeMarker= (GaodeMarker) infoWindow.ydMarker;
        gaodeMarker.getReal().showInfoWindow();
    }

    @Override
    public boolean isTrafficEnabled() {
        // False once destroy has dropped the map.
        return aMap==null?false:aMap.isTrafficEnabled();
    }

    @Override
    public void destroy() {
        infoWindowView=null;
        // Later calls that check aMap return defaults. addPolyLine, addText, setTrafficEnabled,
        // setMyLocationEnabled and the click and touch setters need the map, so they must not
        // follow destroy.
        aMap=null;


    }


    @Override
    public void snapshot(YDSnapshotReadyCallback snapshotCallback) {
        if(aMap==null||snapshotCallback==null){
            return;
        }
        // Stored in the field so that the asynchronous screenshot listener reads the latest
        // callback.
        this.snapshotCallback=snapshotCallback;
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                // Only this variant, which also receives an int, forwards the bitmap; the
                // single-argument variant does nothing.
                if(MyGaodeMap.this.snapshotCallback!=null){
                    MyGaodeMap.this.snapshotCallback.onSnapshotReady(bitmap);
                }
            }
        });

    }

    @Override
    public void hideInfoWindow() {
        if(infoWindowView!=null){
            // Hides the stored view only; the marker's AMap info window is not told to close.
            infoWindowView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addHeatMap(YDHeatmap heatmap) {
        if(aMap!=null){
            GaodeHeatMap gaodeHeatMap= (GaodeHeatMap) heatmap;
            TileOverlayOptions tileOverlayOptions=new TileOverlayOptions();
            // builder() builds a fresh provider from the heatmap's current data and gradient.
            tileOverlayOptions.tileProvider(gaodeHeatMap.builder());
            heatTileOverlay=aMap.addTileOverlay(tileOverlayOptions);
        }
    }

    @Override
    public void removeHeatMap() {
        if(aMap!=null){
            // Needs an earlier addHeatMap; only the overlay that call stored is removed.
            heatTileOverlay.remove();
        }
    }

    @Override
    public void setOnYDMapClickListener(final OnYDMapClickListener listener) {
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(listener!=null){
                    // The clicked AMap LatLng is wrapped in a new YDLatLng.
                    listener.onMapClick(new YDLatLng(latLng));
                }
            }
        });
    }

    @Override
    public void setOnYDMapTouchListener(final OnYDMapTouchListener listener) {
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if(listener!=null){
                    // Every touch goes to listener.onTouch with the raw MotionEvent.
                    listener.onTouch(motionEvent);
                }
            }
        });
    }


}
