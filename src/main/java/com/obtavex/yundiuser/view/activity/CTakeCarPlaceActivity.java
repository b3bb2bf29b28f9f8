/*
 * Shows a map with the user's live location and a target point with its address, and starts
 * guidance from the user to that point when the guide text is tapped. initView gets the map,
 * applies the location layer settings and creates the location client, then locationP registers
 * the listener and starts updates. The address and coordinates from the launch extras go to the
 * view model. Whichever comes last, the extras or the first location fix, triggers the view
 * model's setCarPoint. setMapStatus moves the camera to a point, marks it and stores it as the
 * guidance destination. Location updates stop in onStop, restart in onRestart and are torn down in
 * onDestroy.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.ydmap.map.guide.OnYDGuideListener;
import com.obtavex.ydmap.map.guide.YDGuideContext;
import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationConvert;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptionsContext;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.CTakeCarPlaceVM;

public class CTakeCarPlaceActivity extends BaseActivity<CTakeCarPlaceActivity, CTakeCarPlaceVM> implements OnYDMapStatusChangeListener, IView {
    private YDLocationData locationData;
    private int direction;
    private YDMyLocationConfiguration myLocationConfiguration;
    private YDBitmapDescriptor locationIcon;
    private YDMapStatusUpdate mapStatusUpdate;
    private YDMap ydMap;
    private YDMarker marker;
    /**
     * Stays true until the first location callback. While it is true, setCarPoint is left to that
     * callback; after that, getBundleExtras calls it directly.
     */
    public boolean mIsFirstLoc = true;
    public YDLocationClient ydLocationClient;
    /**
     * Filled in place from the first fix with nonzero coordinates and passed as the start point of
     * guidance. It keeps its default value if no such fix arrives.
     */
    private YDLatLng currentLatLng;
    /**
     * Filled in place by setMapStatus and passed as the guidance destination, so a tap before
     * setMapStatus runs uses the default point.
     */
    private YDLatLng targetLatLng;

    @Bind(R.id.map)
    YDMapView map;
    @Bind(R.id.tx_guide)
    TextView txGuide;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ctakecarplace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Class<CTakeCarPlaceVM> getViewModelClass() {
        return CTakeCarPlaceVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.take_car_place);
        currentLatLng = new YDLatLng();
        targetLatLng = new YDLatLng();
        mapStatusUpdate = new YDMapStatusUpdate();
        myLocationConfiguration = YDMyLocationConfigurationContext.instance.getResult();
        ydLocationClient = YDLocationClientContext.instance.getResult();
        locationIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.location);
        // The map must be obtained here, before applyLocationConfig and locationP, because both
        // call methods on ydMap.
        if(ydMap == null){
            ydMap = map.getMyMap();
            ydMap.setOnYDMapStatusChangeListener(this);
            applyLocationConfig(myLocationConfiguration, locationIcon, 0x550000FF, 0x000000FF);
        }
        map.onCreate(savedInstanceState);
        // Runs after ydMap is set, because startLocationLayer enables the location layer on it.
        locationP(true);
        txGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two points are read at tap time, so guidance uses the latest values written
                // by the location callback and by setMapStatus.
                YDGuideContext.instance.getResult().guideGo(CTakeCarPlaceActivity.this, currentLatLng, targetLatLng, new OnYDGuideListener() {
                    @Override
                    public void initSucess() {

                    }

                    @Override
                    public void initFailed() {

                    }

                    @Override
                    public void onRoutePlanFailed() {

                    }

                    @Override
                    public void readyGoGuide() {

                    }

                    @Override
                    public void unableLunch() {

                    }
                });
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if(extras != null){
            String address = extras.getString("guide_detail_address");
            txAddress.setText(address);
            double latitude = extras.getDouble("guide_latitude");
            double longitude = extras.getDouble("guide_longitude");
            getViewModel().setLatLng(latitude, longitude);
            // If the first fix has not arrived yet, setCarPoint is left to the location callback.
            // Otherwise it runs here, so the later of the extras and the first fix triggers it.
            if(!mIsFirstLoc){
                getViewModel().setCarPoint();
            }
        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
    @Override
    public void onMapStatusChangeStart(YDMapStatusUpdate ydMapStatus) {

    }

    @Override
    public void onMapStatusChange(YDMapStatusUpdate ydMapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(YDMapStatusUpdate ydMapStatus) {

    }

    //设置定位信息事件监听器
    YDLocationListener locationListener = new YDLocationListener() {
        @Override
        public void onReceiveLocation(YDLocationData location) {
            // After onDestroy nulls the client, a late callback falls through to the log line and
            // does nothing else.
            if (ydLocationClient != null && ydMap != null) {
                // Every fix, first or not, is converted, given the stored direction and shown on
                // the map's location layer.
                locationData = YDLocationConvert.convertData(location);
                locationData.setDirection(direction);
                double latitude = locationData.getLatitude();
                double longitude = locationData.getLongitude();
                ydMap.setMyLocationData(locationData);
                Log.d("zheng", "定位开启");
                if (mIsFirstLoc) {
                    mIsFirstLoc = false;
                    // A fix with latitude or longitude exactly 0.0 is neither cached nor copied
                    // into currentLatLng. For example, (0.0, 116.4) is skipped here, but the flag
                    // is still cleared and setCarPoint still runs.
                    if(locationData.getLatitude() != 0.0 && locationData.getLongitude() != 0.0) {
                        DataCache.getInstance().saveLocationCity(locationData.getCity());
                        DataCache.getInstance().saveLocationYDLatLng(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()));
                        DataCache.getInstance().saveLocationAddress(locationData.getAoiName());
                        currentLatLng.latitude = locationData.getLatitude();
                        currentLatLng.longitude = locationData.getLongitude();
                    }
                    getViewModel().setCarPoint();
                }
            } else {
                Log.d("无定位");
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        // This stops updates but keeps the listener registered. Returning to the screen calls
        // start again in onRestart.
        ydLocationClient.stop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ydLocationClient.start();
    }

    @Override
    public void onDestroy() {
        //          退出时销毁定位
        if (ydLocationClient != null) {
            // The listener is removed and the client nulled before the map is cleared and
            // destroyed, so the guard in onReceiveLocation blocks callbacks during teardown.
            ydLocationClient.unRegisterLocationListener(locationListener);
            ydLocationClient = null;
        }
        if (ydMap != null) {
            ydMap.clear();
        }
        if (map != null) {
            map.destroy();
        }
        super.onDestroy();
    }
    public void locationP(boolean forceToSetLocationPosition) {
        Log.d("zheng", "开始定位");
        startLocationLayer(true);
        // The listener is registered before start so the first update can reach it.
        ydLocationClient.registerLocationListener(locationListener);
        ydLocationClient.initLocation(this);
        ydLocationClient.start();
    }

    public void startLocationLayer(boolean enabled) {
        //开启定位图层
        ydMap.setMyLocationEnabled(enabled);
    }

    /**
     * Sets normal mode, the icon and the accuracy circle colours on the shared configuration
     * object, then applies it to ydMap. ydMap must therefore already be set.
     */
    private void applyLocationConfig(YDMyLocationConfiguration config, YDBitmapDescriptor bitmap, int fillColor, int strokeColor) {
        config.locationMode(YDLocationMode.NORMAL);
        config.icon(bitmap);
        config.accuracyCircleFillColor(fillColor);
        config.accuracyCircleStrokeColor(strokeColor);
        ydMap.setMyLocationConfigeration(config);
    }

    public void setMapStatus(double latitude, double longitude) {
        targetLatLng.latitude = latitude;
        targetLatLng.longitude = longitude;
        // The same update object is reused, now aimed at the target point with zoom level 17, and
        // the camera animates to it.
        mapStatusUpdate.target(targetLatLng).zoom(17.0F);
        ydMap.animateMapStatus(mapStatusUpdate);
        // Each call adds a new marker and the field keeps only the latest one. Earlier markers are
        // not removed here, only by ydMap.clear in onDestroy.
        marker = ydMap.addMarker(YDMarkerOptionsContext.instance.getResult());
        marker.setIcon(YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.map_position_sel));
        marker.setPosition(targetLatLng);
    }
}
