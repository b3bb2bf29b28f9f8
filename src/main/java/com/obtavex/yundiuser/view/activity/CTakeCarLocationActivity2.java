/*
 * A map screen where the user picks where a car is picked up or returned, then sends the choice
 * back to the calling screen. Intent extras set the car type and any preset coordinates. locationP
 * then centres the map on those coordinates, on the selected city's centre, or on a fresh device
 * fix from the location listener. The isMove, mIsFirstLoc and latitude/longitude fields decide
 * whether a finished camera move or an incoming fix triggers a reverse geocode in the view model.
 * A result from the address search screen also moves the map. The title bar's right button returns
 * the location stored through setCurrtenLocation.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.SearchAddressActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationConvert;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapTouchListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearch;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchContext;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ViewUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.CTakeCarLocationVM2;

public class CTakeCarLocationActivity2 extends BaseActivity<CTakeCarLocationActivity2, CTakeCarLocationVM2>
        implements View.OnClickListener, OnYDMapClickListener, OnYDMapStatusChangeListener, OnYDMapTouchListener, YDSnapshotReadyCallback, IView {
    /**
     * While true, the next fix in locationListener re-centres the map and fills the address. The
     * listener sets it back to false after using that one fix.
     */
    public boolean mIsFirstLoc = true;// 是否首次定位
    private YDLocationData locationData;// 当前定位数据
    private YDMap map;
    public static final String CAR_TYPE = "CAR_TYPE";
    public static final int TAKE_CAR = 2;//接车类型
    public static final int RETURN_CAR = 3;//还车类型
    /**
     * Used both as the request code for the search screen and as the result code that
     * onActivityResult expects back.
     */
    public static final int REQUEST_CODE = 100;
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String CLOCATIONMODEL = "CLocationModel";
    /**
     * Result code sent to the caller together with the chosen CLocationModel under the
     * CLOCATIONMODEL key.
     */
    public static final int LOCATIONMODEL = 1;//返回位置信息的结果码
    private YDBitmapDescriptor locationIcon;
    private YDMyLocationConfiguration locationConfig;
    private YDSuggestionSearch suggestionSearch;

    public YDLocationClient ydLocationClient;
    @Bind(R.id.map)
    YDMapView ydMapView;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.rl_search)
    RelativeLayout rl_search;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_addressTitle)
    TextView tv_addressTitle;
    public int carType;
    private CLocationModel currentLocation;//现在的位置信息


    /**
     * Copied into every fix in locationListener. Nothing in this class assigns it, so fixes carry
     * 0.
     */
    private int direction;//方向
    /**
     * Null or empty means no preset point. Once set, locationP takes the preset branch and does
     * not start the location client.
     */
    private String latitude;
    private String longitude;
    private String carId;
    /**
     * Gate for onMapStatusChangeFinish: only while true does a finished camera move
     * reverse-geocode the map centre.
     */
    private boolean isMove;
    /**
     * Counts GPS prompts so the enable-GPS dialog in onResume appears at most once per activity
     * instance.
     */
    private int gpsPromptCount;


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIsMove(boolean isMove) {
        this.isMove = isMove;
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ctakecarlocation2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title depends on carType. If it is still 0 at this point, the else branch picks the
        // return-car title.
        initTile();
        this.suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        initMap(savedInstanceState);
    }


    /**
     * 初始化标题栏
     */
    public void initTile() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        // Only TAKE_CAR gets the take-car title; RETURN_CAR or any other value falls to the
        // return-car title.
        if (carType == TAKE_CAR) {
            setTitleRes(getResources().getString(R.string.take_car_location), 0, 0);
        } else {
            setTitleRes(getResources().getString(R.string.return_car_setting), 0, 0);
        }
        setRightRes(getResources().getString(R.string.complete), 0, 0);
    }

    public void initMap(Bundle savedInstanceState) {
        locationConfig = YDMyLocationConfigurationContext.instance.getResult();
        ydLocationClient = YDLocationClientContext.instance.getResult();
        locationIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.location);
        adjustCenterIcon();
        // The null check wires the listeners and applies the location style only once, even if
        // initMap is called again.
        if (map == null) {
            map = ydMapView.getMyMap();
            map.setOnYDMapStatusChangeListener(this);
            map.setOnYDMapClickListener(this);
            map.setOnYDMapTouchListener(this);
            // The two ints are passed as the accuracy circle's fill and stroke colours.
            applyLocationConfig(locationConfig, locationIcon, 0x550000FF, 0x000000FF);

        }
        // Forwards the saved state to the map view's own lifecycle; the view must get onCreate
        // before its onResume, onPause and destroy calls below.
        ydMapView.onCreate(savedInstanceState);
    }

    private void adjustCenterIcon() {
        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final int spaceHeight = display.getHeight() / 2;
        final int spaceWidth = display.getWidth() / 2;
        // 布局完成后把中心图标上移半个图标高度，使其底部尖端对准地图中心
        ivCenter.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before the view is moved. Without this,
                        // setLayout would start a new layout pass and the icon would be shifted up
                        // again on every pass.
                        ivCenter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("getHeight====" + ivCenter.getWidth() + ",getWidth===" + ivCenter.getHeight());
                        // Example: an icon at y=600 with height 80 is placed at y=560, so x stays
                        // the same and only the vertical position changes.
                        ViewUtils.setLayout(ivCenter, (int) ivCenter.getX(), (int) ivCenter.getY() - ivCenter.getHeight() / 2);
                    }
                });

    }

    /**
     * Mutates the shared configuration object obtained in initMap and then hands it to the map, so
     * later calls overwrite the same instance.
     */
    private void applyLocationConfig(YDMyLocationConfiguration config, YDBitmapDescriptor icon, int fillColor, int strokeColor) {
        config.locationMode(YDLocationMode.NORMAL);
        config.icon(icon);
        config.accuracyCircleFillColor(fillColor);
        config.accuracyCircleStrokeColor(strokeColor);
        map.setMyLocationConfigeration(config);
    }


    /**
     * True only from locationGo until onStop or the next locationP call. The location button reads
     * it to decide between resetting flags and starting over.
     */
    public boolean isLocationStart;

    /**
     * The branches take priority in order: preset coordinates, then a switched city, then device
     * positioning. The argument is used only in the last branch.
     */
    public void locationP(boolean mIsFirstLoc) {
        isLocationStart = false;
        //传入了经纬度信息时不定位
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            Log.d("zheng", "有传入坐标数据不定位");
            this.isMove = true;
            getViewModel().setMapStatus(map, Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else if (DataCache.getInstance().isChangeCity) {//当前在其它城市的情况  就定位到该点
            Log.d("zheng", "当前在其它城市，定位到该城市区域中心点");
            this.isMove = true;
            // If the selected area has no coordinates, the map does not move and no positioning
            // starts.
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                    &&
                    !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                getViewModel().setMapStatus(map, Double.parseDouble(DataCache.getInstance().getSelectedAreaModel().latitude), Double.parseDouble(DataCache.getInstance().getSelectedAreaModel().longitude));
                // 反地理编码查询当前经纬度对应的位置
                getViewModel().reverseGeoCode(DataCache.getInstance().getSelectedAreaModel().ydLatLng,false,false);
            }
        } else {
            locationGo(mIsFirstLoc);
        }


    }

    /**
     * The steps run in order: turn on the map's location layer, register the listener, then init
     * and start the client so no early fix arrives without a listener.
     */
    public void locationGo(boolean mIsFirstLoc) {
        Log.d("zheng", "开始定位");
        isLocationStart = true;
        this.mIsFirstLoc = mIsFirstLoc;
        startLocationLayer(true);
        ydLocationClient.registerLocationListener(locationListener);
        ydLocationClient.initLocation(this);
        ydLocationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    YDLocationListener locationListener = new YDLocationListener() {

        @Override
        public void onReceiveLocation(YDLocationData location) {
            // Fixes that arrive when the client or map is null are logged and dropped.
            if (ydLocationClient == null || map == null) {
                Log.d("\u65e0\u5b9a\u4f4d");
            } else {
                locationData = YDLocationConvert.convertData(location);
                locationData.setDirection(direction);
                double mlatitude = locationData.getLatitude();
                double mlongitude = locationData.getLongitude();
                map.setMyLocationData(locationData);
                Log.d("zheng", "定位开启");
                // Later fixes only update the location dot and leave isMove true, so a later
                // camera stop reverse-geocodes the map centre.
                isMove = true;
                if (mIsFirstLoc) {
                    mIsFirstLoc = false;
                    isMove = false;
                    // A zero latitude or zero longitude counts as a failed fix. For example, a fix
                    // at latitude 0 shows the network toast and falls back to the cached area.
                    if (locationData.getLatitude() != 0 && locationData.getLongitude() != 0) {
                        Log.d("zheng", "latitude=" + locationData.getLatitude() + " longitude=" + locationData.getLongitude());
                        Log.d("zheng", "getCity=" + locationData.getCity());
                        Log.d("zheng", "getAdCode=" + locationData.getAdCode());
                        Log.d("zheng", "getAddrStr=" + locationData.getAddrStr());
                        Log.d("zheng", "getStreet=" + locationData.getStreet());

                        Log.d("zheng", "getAoiName=" + locationData.getAoiName());
                        Log.d("zheng", "getLocationDescribe=" + locationData.getLocationDescribe());
                        // Storing the fix as strings means a later locationP call takes the
                        // preset-coordinates branch, unless onClick or isLocation clears them
                        // first.
                        latitude = locationData.getLatitude() + "";
                        longitude = locationData.getLongitude() + "";
                        getViewModel().setMapStatus(map, locationData.getLatitude(), locationData.getLongitude());
                        // Only the pick-up screen writes the fix's city, coordinates and AOI name
                        // into DataCache.
                        if (carType == TAKE_CAR) {
                            DataCache.getInstance().saveLocationCity(locationData.getCity());
                            DataCache.getInstance().saveLocationYDLatLng(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()));
                            DataCache.getInstance().saveLocationAddress(locationData.getAoiName());
                        }
                        getViewModel().reverseGeoCode(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()), true, false);
                        setAddress(locationData.getAoiName(), locationData.getAddrStr());
                    } else {
                        ToastUtils.showCustomMessage("定位失败，请检查网络！");
                        restoreCachedLocation();
                    }
                }

            }
        }
    };

    public void startLocationLayer(boolean isEnabled) {
        map.setMyLocationEnabled(isEnabled);
    }

    /**
     * The update is posted with runOnUiThread, so location and view-model callbacks can call this
     * from any thread.
     */
    public void setAddress(final String addressTitle, final String address) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_addressTitle.setText(addressTitle);
                tvLocation.setText(address);
            }
        });

    }

    /**
     * 无法定位时，使用缓存的旧位置数据
     */
    private void restoreCachedLocation() {
        // The coordinates and the title are checked separately. Non-zero coordinates move the map
        // even without a title, and a title fills the text even without usable coordinates.
        if (DataCache.getInstance().getLocationAreaModel() != null && DataCache.getInstance().getLocationAreaModel().ydLatLng != null) {
            if (DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude != 0 && DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude != 0) {
                getViewModel().setMapStatus(map, DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude, DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude);
            }
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().title)) {
                setAddress(DataCache.getInstance().getLocationAreaModel().title, DataCache.getInstance().getLocationAreaModel().address);
            }
        }
    }

    /**
     * 设置当前位置信息
     */
    public void setCurrtenLocation(CLocationModel currentLocation) {
        this.currentLocation = currentLocation;
    }

    @OnClick({R.id.iv_location, R.id.rl_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location://刷新定位
                // While positioning is running, the flags are reset so the next fix re-centres the
                // map. Otherwise the preset is cleared and positioning restarts, but only when no
                // other city is selected; with a switched city the tap does nothing.
                if (isLocationStart) {//如果正在定位
                    isLocation(true);
                } else {//如果停止了  需要重新定位
                    latitude = "";
                    longitude = "";
                    if (!DataCache.getInstance().isChangeCity) {//未切换城市时重新定位
                        locationP(true);
                    }
                }
                break;
            case R.id.rl_search:
                // The picked address comes back through onActivityResult under REQUEST_CODE.
                readyGoForResult(SearchAddressActivity.class, REQUEST_CODE);
                break;
        }
    }

    /**
     * The client is not restarted here. It relies on the running client delivering another fix,
     * which the listener then treats as a first fix.
     */
    public void isLocation(boolean mIsFirstLoc) {
        this.isMove = false;
        latitude="";
        longitude="";
        this.mIsFirstLoc = mIsFirstLoc;
    }


    @Override
    public void onMapStatusChangeStart(YDMapStatusUpdate update) {
        Log.d("zheng", "onMapStatusChangeStart");
    }

    @Override
    public void onMapStatusChange(YDMapStatusUpdate update) {
        Log.d("zheng", "onMapStatusChange");
    }

    @Override
    public void onMapStatusChangeFinish(YDMapStatusUpdate update) {
        if (isMove) {
            getViewModel().reverseGeoCode(update.target, false, false);
        }
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing CAR_TYPE reads as 0, which matches neither type constant. carId is read only
        // for returns.
        carType = extras.getInt(CAR_TYPE);
        latitude = extras.getString(LATITUDE);
        longitude = extras.getString(LONGITUDE);
        if (carType == RETURN_CAR) {
            carId = extras.getString("carId");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<CTakeCarLocationVM2> getViewModelClass() {
        return CTakeCarLocationVM2.class;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
    }

    @Override
    public void rightClick() {
        // The title bar's right button ("complete") ends the screen through updateSuccess.
        updateSuccess();
    }

    /**
     * 点击完成
     */
    public void updateSuccess() {
        if (currentLocation == null) {
            ToastUtils.showCustomMessage("地址有误，请重新选择");
        }
        // With a location, the screen sends it back under the LOCATIONMODEL result code and closes
        // through ActivityManager. The caller therefore checks for result code 1, not RESULT_OK.
        if (currentLocation != null) {
            Intent intent = new Intent();
            intent.putExtra(CLOCATIONMODEL, currentLocation);
            setResult(LOCATIONMODEL, intent);
            ActivityManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showCustomMessage("未获取到地址，请检查");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ydMapView.onResume();
        // The prompt appears only when GPS is off and has not been shown yet. The right button
        // opens the system GPS settings, and the left button adds no action.
        if (!MiscTool.isGpsEnable() && gpsPromptCount < 1) {
            gpsPromptCount++;
            DialogUtils.showDoubleButtonDialog(this.context,
                    getResources().getString(R.string.gps_close),
                    getResources().getString(R.string.gps_dialog), getResources().getString(R.string.cancel), getResources().getString(R.string.go_setting), R.color.c5, R.color.c15_2, true,
                    new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            MiscTool.startGpsSetting();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before the client stops so no fix reaches it during
        // teardown. The map is cleared before its view is destroyed, and the icon bitmap is
        // recycled last, before the base class tears down.
        if(ydLocationClient!=null){
            ydLocationClient.unRegisterLocationListener(locationListener);
            ydLocationClient.stop();
        }
        if (map != null) {
            map.clear();
        }
        if (ydMapView != null) {
            ydMapView.destroy();
        }
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop, isLocationStart is false, so a tap on the location button goes through
        // locationP rather than just resetting flags.
        ydLocationClient.stop();
        isLocationStart = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        ydMapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen must answer with result code 100, the same value as REQUEST_CODE; any
        // other code or a null intent is ignored.
        if (data != null && requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            // isMove is turned off so the camera jump does not trigger a second lookup through
            // onMapStatusChangeFinish. The explicit call at 515, with its last flag true, is the
            // only lookup.
            isMove = false;
            setCurrtenLocation((CLocationModel) data.getSerializableExtra("LOCATIONMODEL"));
            setAddress(currentLocation.title, currentLocation.address);
            // Entries without coordinates update only the address text, and the map stays where it
            // is.
            if (!TextUtils.isEmpty(currentLocation.latitude) && !TextUtils.isEmpty(currentLocation.longitude)) {//地址列表选择时有经纬度，则地图视角跳转到该位置
                YDLatLng latLng = new YDLatLng(Double.parseDouble(currentLocation.latitude), Double.parseDouble(currentLocation.longitude));
                getViewModel().setMapStatus(map, latLng.latitude, latLng.longitude);
                getViewModel().reverseGeoCode(latLng, false, true);
            }

        }
    }

    @Override
    public void onMapClick(YDLatLng latLng) {
        Log.d("zheng", "mapClick");
        // Any tap on the map sets isMove, so the next camera stop reverse-geocodes the new centre.
        isMove = true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        Log.d("zheng", "mapClick");
        isMove = true;
        // The touch is marked as handled, and it enables reverse geocoding exactly as a tap does.
        return true;
    }
}
