/*
 * Lets the user pick either a service address or a rental store on a map, and returns the choice
 * to the calling screen with RESULT_CODE. getBundleExtras reads the mode, the start coordinates,
 * the city and the store filters, and hands most of them to the view model. initView wires the map
 * and the store list. In address mode it shows the confirm button. In store mode it shows the list
 * and opens the address search at once. A location fix, a search result or the end of a touched
 * map drag centers the map, reverse geocodes through the view model and can request stores.
 * setStoreData refills the list and the store markers. The markers and markerIcons lists are
 * shared by addMark, setStoreData, onActivityResult and onDestroy.
 */
package com.obtavex.user.rentcar.activity;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.ViewUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.rentcar.adapter.RentCarStoreAdapter;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.viewmodel.SelectStoreMapVM;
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
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptionsContext;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearch;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchContext;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:获取门店位置
 */

public class SelectStoreMapActivity extends BaseActivity<SelectStoreMapActivity, SelectStoreMapVM>
        implements View.OnClickListener, OnYDMapClickListener, OnYDMapStatusChangeListener, OnYDMapTouchListener, YDSnapshotReadyCallback,IView {
    /**
     * Filled from the CITYNAME extra and passed as "frist_city_name" to the address search.
     */
    public String cityName;
    /**
     * Read from the CITYID extra and given to the view model. It is also sent as "frist_city_code"
     * to the address search, and locationP compares its first four characters with the cached area
     * code.
     */
    public String cityId;
    /**
     * ADDRESS, CITYNAME and CITYID are extra keys: ADDRESS is written on confirm, and the other
     * two are read in getBundleExtras.
     */
    public static final String ADDRESS = "address";
    public static final String CITYNAME = "cityname";
    public static final String CITYID = "cityid";
    public static final int REQUEST_CODE = 6001;     //跳转标志
    /**
     * Sent with both kinds of result: a picked store from the list, and a confirmed address from
     * tv_sure.
     */
    public static final int RESULT_CODE = 6000;     //返回标志
    public static final String STORENAME = "store_name";     //名称
    public static final String STOREID = "store_id";      //取车门店id
    public static final String STORESTARTTIME = "store_start_time";      //还车开始时间
    public static final String STOREENDTIME = "store_end_time";      //还车结束时间
    public static final String STORETYPE = "store_type";      //取车门店类型
    public static final String FINDTYPE = "FINDTYPE";      //还车门店类型
    public static final String STARTSTOREID = "start_store_id";      //出发地取车门店id
    public static final String STARTCITYID = "start_cityid";      //出发地取车门店cityId
    public static final String STARTSTORETYPE = "start_store_type";      //出发地取车门店门店类型
    /**
     * LATITUDE and LONGITUDE are read as strings from the incoming extras and written back in both
     * kinds of result.
     */
    public static final String LATITUDE = "LATITUDE";      //纬度
    public static final String LONGITUDE = "LONGITUDE";   //经度
    public static final String IS_SREACH_ADDRESS = "is_sreach_address";   //是否是搜索地址
    /**
     * Read with getInt, so it is 0 when the extra is absent, and forwarded to the view model as
     * the store filter.
     */
    public int findType;      //门店类型
    @Bind(R.id.map)
    YDMapView ydMapView;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    @Bind(R.id.ls_store)
    ListView lsStore;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rl_sreach)
    RelativeLayout rlSreach;
    @Bind(R.id.rl_listview)
    RelativeLayout rlListview;
    @Bind(R.id.rl_no_store)
    RelativeLayout rlNoStore;
    /**
     * Bundle.getBoolean returns false for a missing key, so once getBundleExtras runs, a caller
     * that omits IS_SREACH_ADDRESS gets store mode despite this true default.
     */
    private boolean isSearchAddress = true;   //如果为true则默认为服务地址  false为取车地点、还车地点
    private YDSuggestionSearch suggestionSearch;
    private RentCarStoreAdapter storeAdapter;
    private YDMyLocationConfiguration locationConfig;
    private YDBitmapDescriptor locationIcon;
    /**
     * Set to false when locationP uses the passed coordinates, and to true when locationGo starts
     * the location client.
     */
    public boolean isLocationStart;
    /**
     * Kept as text and parsed with Double.parseDouble where a number is needed. They start from
     * the extras, are replaced by the first location fix or a search result, and are returned on
     * confirm.
     */
    public String latitude;
    public String longitude;
    public YDLocationClient ydLocationClient;
    /**
     * Stays 0 in this class and is copied into every location fix before the fix reaches the map.
     */
    private int direction = 0;
    private YDMap map;
    private YDLocationData locationData;
    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_selectstoremap;
    }
    @Override
    public Class<SelectStoreMapVM> getViewModelClass() {
        return SelectStoreMapVM.class;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        storeAdapter = new RentCarStoreAdapter(this);
        // Taken from a context singleton, like the location client, config and icon factory in
        // initMap.
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        initMap(savedInstanceState);
        lsStore.setAdapter(storeAdapter);
        // Picking a row returns that store's name, id, opening times, type and coordinates, then
        // finishes through ActivityManager. The bounds check ignores positions outside the
        // adapter's range.
        lsStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && position < storeAdapter.getCount()) {
                    List<CarStoreBean> mDatas = storeAdapter.getDatas();
                    Intent intent = new Intent();
                    intent.putExtra(STORENAME, mDatas.get(position).getName());
                    intent.putExtra(STOREID, mDatas.get(position).getPid());
                    intent.putExtra(STORESTARTTIME, mDatas.get(position).getStoreStartTime());
                    intent.putExtra(STOREENDTIME, mDatas.get(position).getStoreEndTime());
                    intent.putExtra(STORETYPE, mDatas.get(position).getType());
                    intent.putExtra(LATITUDE, mDatas.get(position).getLatitude());
                    intent.putExtra(LONGITUDE, mDatas.get(position).getLongitude());
                    setResult(RESULT_CODE, intent);
                    ActivityManager.getAppManager().finishActivity();
                }

            }
        });
        // Both the back button and cancel go through leftBtnClick. Each is null-checked before a
        // listener is attached.
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftBtnClick();
                }
            });
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftBtnClick();
                }
            });
        }
        // Address mode hides the list and relies on tv_sure to confirm. Store mode shows the list
        // and starts the address search straight away, with the same city bundle as the search
        // bar; its answer returns in onActivityResult.
        if (isSearchAddress) {
            rlListview.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            rlListview.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("frist_city_name", cityName);
            bundle.putString("frist_city_code", cityId);
            readyGoForResult(RentCarSearchAddressActivity.class, RentCarSearchAddressActivity.REQUEST_CODE, bundle);
        }
    }
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getString yields null for a missing key, so these fields stay null when the caller sends
        // no coordinates.
        latitude = extras.getString(LATITUDE);
        longitude = extras.getString(LONGITUDE);
        cityId = extras.getString(CITYID);
        cityName = extras.getString(CITYNAME);
        isSearchAddress = extras.getBoolean(IS_SREACH_ADDRESS);
        findType = extras.getInt(FINDTYPE);
        getViewModel().setFindType(findType);
        // When absent, the start store id and start store type default to 0.
        getViewModel().setStartStoreId(extras.getLong(STARTSTOREID, 0));
        getViewModel().setStartStroreType(extras.getInt(STARTSTORETYPE, 0));
        getViewModel().setCityId(cityId);
        // This takes the STARTCITYID extra, with "" as the default.
        getViewModel().setStartCityId(extras.getString(STARTCITYID, ""));
    }
    @Override
    protected View getStatusTargetView() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view to be set, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        // Location updates stop before the map is cleared and destroyed. The listener is
        // unregistered first, so no later fix is pushed into a torn-down map. The icon bitmaps are
        // then recycled.
        if (ydLocationClient != null) {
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
        for (YDMarker x : markers) {
            x.remove();
        }
        for (YDBitmapDescriptor y : markerIcons) {
            y.recycle();
        }

        super.onDestroy();
    }
    public void initMap(Bundle savedInstanceState) {
        // The null check on map means the listeners and the location config are attached only
        // once. ydMapView.onCreate still receives the saved state on every call.
        locationConfig = YDMyLocationConfigurationContext.instance.getResult();
        ydLocationClient = YDLocationClientContext.instance.getResult();
        locationIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.location);
        adjustCenterIcon();
        if (map == null) {
            map = ydMapView.getMyMap();
            map.setOnYDMapStatusChangeListener(this);
            map.setOnYDMapClickListener(this);
            map.setOnYDMapTouchListener(this);
            applyLocationConfig(locationConfig, locationIcon, 0x550000FF, 0x000000FF);
        }
        ydMapView.onCreate(savedInstanceState);
    }
    /*
     * 布局完成后把中心图标上移半个高度
     */
    private void adjustCenterIcon() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        // The listener removes itself on the first layout pass, so the shift is applied once. For
        // example, an icon at y=500 with height 80 is moved to y=460. Its bottom edge, at 540,
        // then sits where its center was.
        ivCenter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivCenter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Log.i("getHeight====" + ivCenter.getWidth() + ",getWidth===" + ivCenter.getHeight());
                ViewUtils.setLayout(ivCenter, (int) ivCenter.getX(), (int) ivCenter.getY() - ivCenter.getHeight() / 2);
            }
        });
    }
    /*
     *定位图标
     */
    private void applyLocationConfig(YDMyLocationConfiguration locationConfig, YDBitmapDescriptor locationIcon, int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        // The config is filled in place before it is handed to the map. The two color ints come
        // straight from the caller.
        locationConfig.locationMode(YDLocationMode.NORMAL);
        locationConfig.icon(locationIcon);
        locationConfig.accuracyCircleFillColor(accuracyCircleFillColor);
        locationConfig.accuracyCircleStrokeColor(accuracyCircleStrokeColor);
        map.setMyLocationConfigeration(locationConfig);
    }
    public void locationP(boolean mIsFirstLoc) {
        isLocationStart = false;
        // The passed coordinates are used when there is no cached area code, when the code has
        // four or fewer characters, or when its first four characters differ from cityId's. For
        // example, area code "310115" with cityId "310100" shares "3101" and starts live location,
        // while cityId "320100" uses the passed latitude and longitude.
        if (DataCache.getInstance().getLocationAreaModel().areaCode == null || DataCache.getInstance().getLocationAreaModel().areaCode.length() <= 4 || !DataCache.getInstance().getLocationAreaModel().areaCode.substring(0, 4).equals(cityId.substring(0, 4))) {
            YDLatLng latLng = new YDLatLng();
            latLng.latitude = Double.parseDouble(latitude);
            latLng.longitude = Double.parseDouble(longitude);
            addTakeMark(latLng);
            getViewModel().getStore(latitude, longitude);
            getViewModel().setMapStatus(map, Double.parseDouble(latitude), Double.parseDouble(longitude));
            getViewModel().reverseGeoCode(latLng, false, false);
        } else {
            locationGo(mIsFirstLoc);
        }

    }
    /**
     * The first-fix flag is stored before the client starts, so the listener sees it on the first
     * callback. Registering the listener before start puts it in place when fixes begin.
     */
    public void locationGo(boolean mIsFirstLoc) {
        Log.d("zheng", "开始定位");
        isLocationStart = true;
        this.mIsFirstLoc = mIsFirstLoc;
        startLocationLayer(true);
        ydLocationClient.registerLocationListener(locationListener); // 注册定位监听接口
        ydLocationClient.initLocation(this);
        ydLocationClient.start();
    }
    /**
     * Only the first fix after locationGo(true) recenters the map, reverse geocodes and loads
     * stores. Later fixes only update the location layer.
     */
    public boolean mIsFirstLoc = true;
    /**
     * Gates reverse geocoding when a map move finishes. Touches, clicks and every fix set it to
     * true. The first fix clears it, so the camera move made by centering does not geocode a
     * second time.
     */
    private boolean mapTouched;
    /*
     * 定位结果监听
     */
    YDLocationListener locationListener = new YDLocationListener() {
        @Override
        public void onReceiveLocation(YDLocationData location) {
            // Fixes are dropped when the client or the map is null.
            if (ydLocationClient != null && map != null) {
                locationData = YDLocationConvert.convertData(location);
                // 更新定位数据
                locationData.setDirection(direction);
                double mCurrentLat = locationData.getLatitude();
                double mCurrentLon = locationData.getLongitude();
                map.setMyLocationData(locationData);
                Log.d("zheng", "定位开启");
                mapTouched = true;
                if (mIsFirstLoc) {
                    mIsFirstLoc = false;
                    mapTouched = false;
                    // A latitude or longitude of exactly 0.0 counts as a failed fix. A toast is
                    // shown and the map falls back to the cached location.
                    if (locationData.getLatitude() != 0.0 && locationData.getLongitude() != 0.0) {
                        Log.d("zheng", "latitude=" + locationData.getLatitude() + " longitude=" + locationData.getLongitude());
                        Log.d("zheng", "getCity=" + locationData.getCity());
                        Log.d("zheng", "getAdCode=" + locationData.getAdCode());
                        Log.d("zheng", "getAddrStr=" + locationData.getAddrStr());
                        Log.d("zheng", "getStreet=" + locationData.getStreet());
                        Log.d("zheng", "getAoiName=" + locationData.getAoiName());
                        Log.d("zheng", "getLocationDescribe=" + locationData.getLocationDescribe());
                        // The coordinates are turned into strings through concatenation and parsed
                        // back just below for the marker.
                        latitude = locationData.getLatitude() + "";
                        longitude = locationData.getLongitude() + "";
                        getViewModel().setMapStatus(map, locationData.getLatitude(), locationData.getLongitude());
                        getViewModel().reverseGeoCode(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()), true, false);
                        setAddress(locationData.getAoiName(), locationData.getAddrStr());
                        YDLatLng latLng = new YDLatLng();
                        latLng.latitude = Double.parseDouble(latitude);
                        latLng.longitude = Double.parseDouble(longitude);
                        addTakeMark(latLng);
                        getViewModel().getStore(latLng.latitude + "", latLng.longitude + "");
                    } else {
                        ToastUtils.showCustomMessage("定位失败，请检查网络！");
                        restoreCachedLocation();
                    }
                }
            } else {
                Log.d("无定位");
            }
        }
    };
    public void startLocationLayer(boolean isStart) {
        map.setMyLocationEnabled(isStart);
    }

    /**
     * markerIcons and markers are parallel lists. addMark appends one entry to each, and
     * setStoreData and onDestroy remove and recycle them together.
     */
    private List<YDBitmapDescriptor> markerIcons = new ArrayList<YDBitmapDescriptor>();  //地图icon
    private List<YDMarker> markers = new ArrayList<>();   //覆盖物 （地图上的点）
    public void addMark(YDLatLng latLng, String title) {
        // Markers are drawn only in store mode. In address mode nothing is added, and the title is
        // not used in either mode.
        if (!isSearchAddress) {
            YDBitmapDescriptor bitmapDescriptor = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.store2);
            YDMarkerOptions ydMarkerOptions = YDMarkerOptionsContext.instance.getResult().position(latLng).icon(bitmapDescriptor).zIndex(0).draggable(true);
            YDMarker ydMarker = map.addMarker(ydMarkerOptions);
            markerIcons.add(bitmapDescriptor);
            markers.add(ydMarker);
        }
    }
    public void addTakeMark(YDLatLng latLng) {
    }
    /**
     * Fallback after a failed fix. The model and its ydLatLng must be non-null. The map recenters
     * only if both cached coordinates are nonzero, and the address is set only when the cached
     * title is non-empty.
     */
    private void restoreCachedLocation() {
        if (DataCache.getInstance().getLocationAreaModel() != null && DataCache.getInstance().getLocationAreaModel().ydLatLng != null) {
            if (DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude != 0 && DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude != 0) {
                getViewModel().setMapStatus(map, DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude, DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude);
            }
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().title)) {
                setAddress(DataCache.getInstance().getLocationAreaModel().title, DataCache.getInstance().getLocationAreaModel().address);
            }
        }
    }
    public void setAddress(String title, String addrStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @Override
    public void onMapClick(YDLatLng CarPosition) {
        Log.d("zheng", "mapClick");
        mapTouched = true;
    }
    @Override
    public boolean onTouch(MotionEvent mEvent) {
        Log.d("zheng", "mapClick");
        mapTouched = true;
        return true;
    }
    @Override
    public void onMapStatusChangeStart(YDMapStatusUpdate mapStatus) {

    }
    @Override
    public void onMapStatusChange(YDMapStatusUpdate mapStatus) {
    }
    @Override
    public void onMapStatusChangeFinish(YDMapStatusUpdate mapStatus) {
        //地图停止手动拖拽
        if (mapTouched) {
            // The new map center is geocoded with both flags false, while the first fix passes
            // true as the first flag.
            getViewModel().reverseGeoCode(mapStatus.target, false, false);
        }
    }
    @Override
    public void onSnapshotReady(Bitmap bitmap) {
    }
    public void setStoreData(List<CarStoreBean> mDatas) {
        // Old markers and icons are removed and recycled, then both lists are cleared.
        storeAdapter.setDatas(mDatas);
        for (YDMarker x : markers) {
            x.remove();
        }
        for (YDBitmapDescriptor y : markerIcons) {
            y.recycle();
        }
        markers.clear();
        markerIcons.clear();
        if (mDatas == null || mDatas.size() == 0) {
            rlNoStore.setVisibility(View.VISIBLE);
            lsStore.setVisibility(View.GONE);
        } else {
            rlNoStore.setVisibility(View.GONE);
            lsStore.setVisibility(View.VISIBLE);
        }
        if (mDatas != null) {
            // Each store's latitude and longitude are parsed with Double.parseDouble, so they must
            // be numeric text.
            for (CarStoreBean carStoreBean : mDatas) {
                YDLatLng latLng = new YDLatLng();
                latLng.latitude = Double.parseDouble(carStoreBean.getLatitude());
                latLng.longitude = Double.parseDouble(carStoreBean.getLongitude());
                addMark(latLng, carStoreBean.getName());
            }
        }
    }


    @Override
    @OnClick({R.id.tv_sure, R.id.rl_sreach})
    public void onClick(View view) {
        // tv_sure returns the view model's address with the current latitude and longitude
        // strings. rl_sreach opens the address search for the current city.
        switch (view.getId()) {
            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.putExtra(ADDRESS, getViewModel().getAddress());
                intent.putExtra(LATITUDE, latitude);
                intent.putExtra(LONGITUDE, longitude);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.rl_sreach:
                Bundle bundle = new Bundle();
                bundle.putString("frist_city_name", cityName);
                bundle.putString("frist_city_code", cityId);
                readyGoForResult(RentCarSearchAddressActivity.class, RentCarSearchAddressActivity.REQUEST_CODE, bundle);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address search result is handled, and data is read without a null check once
        // the result code matches. The map moves to the picked point and the view model and the
        // content text get its title. latitude and longitude are updated, so a later confirm
        // returns this point.
        switch (requestCode) {
            case RentCarSearchAddressActivity.REQUEST_CODE:
                if (resultCode == RentCarSearchAddressActivity.RESULT_CODE) {
                    CLocationModel locationModel = (CLocationModel) (data.getSerializableExtra("LOCATIONMODEL"));
                    getViewModel().setMapStatus(map, Double.parseDouble(locationModel.latitude), Double.parseDouble(locationModel.longitude));
                    YDLatLng latLng = new YDLatLng();
                    latLng.latitude = Double.parseDouble(locationModel.latitude);
                    latLng.longitude = Double.parseDouble(locationModel.longitude);
                    getViewModel().reverseGeoCode(latLng, false, false);
                    getViewModel().setAddress(locationModel.title);
                    tvContent.setText(locationModel.title);
                    tvContent.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                    latitude = locationModel.latitude;
                    longitude = locationModel.longitude;
                    // The first marker is moved and stores are reloaded only when markers exist.
                    // In address mode, or after an empty store result, no stores are requested
                    // here.
                    if (markers.size() > 0) {
                        markers.get(0).setPosition(latLng);
                        getViewModel().getStore(locationModel.latitude, locationModel.longitude);
                    }
                }
                break;
        }
    }
}
