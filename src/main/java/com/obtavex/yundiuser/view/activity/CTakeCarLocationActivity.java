/*
 * Lets the user choose a car pickup or return address on a map, from nearby addresses or a keyword
 * search, and returns the chosen CLocationModel to the caller. getBundleExtras reads the car type,
 * optional coordinates and car id. initView builds the address list, suggestion search, listeners
 * and map. locationP then centres the map on the passed coordinates, on the selected city, or on a
 * live location fix. Each finished map move reaches onMapStatusChangeFinish, which asks the view
 * model to reverse-geocode the new centre only while restList is true. restList is shared state:
 * list and suggestion taps clear it so the camera move they cause does not replace the list, and
 * every finished move sets it back to true.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationConvert;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.ydmap.map.mapview.event.OnGetYDSuggestionResultListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearch;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchOptionContext;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.ViewUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.LocationAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.CTakeCarLocationVM;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CTakeCarLocationActivity extends BaseActivity<CTakeCarLocationActivity, CTakeCarLocationVM> implements View.OnClickListener, OnYDMapStatusChangeListener, YDSnapshotReadyCallback, IView {
    /**
     * Extra key under which the chosen address is returned, together with result code
     * LOCATIONMODEL.
     */
    public static final String CLOCATIONMODEL = "CLocationModel";
    public static final int LOCATIONMODEL = 1;
    /**
     * Values of the CAR_TYPE extra. TAKE_CAR selects the pickup title. RETURN_CAR makes the
     * confirm button go through updateCarInfo and reads a "carId" extra.
     */
    public static final int TAKE_CAR = 2;
    public static final int RETURN_CAR = 3;
    public static final String CAR_TYPE = "CAR_TYPE";
    /**
     * Extra keys for coordinates passed as strings; when both are non-empty, locationP centres on
     * them instead of locating.
     */
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.tv_search_address)
    TextView tvSearchAddress;
    @Bind(R.id.map)
    YDMapView ydMapView;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    @Bind(R.id.tv_location)
    ImageView tvLocation;
    @Bind(R.id.keyWord)
    AutoCompleteTextView searchText;
    @Bind(R.id.tv_noSearchResult)
    TextView tvNoSearchResult;
    @Bind(R.id.pb_search)
    ProgressBar pbSearch;

    /**
     * Only the first fix after this flag is set moves the map and seeds the list; later fixes just
     * update the location dot.
     */
    public boolean mIsFirstLoc = true;// 是否首次定位
    public YDLocationClient ydLocationClient = null;

    private int direction;
    // 定位图标对象
    private YDBitmapDescriptor locationIcon;
    private YDMyLocationConfiguration locationConfig;
    // 定位数据
    private YDLocationData locationData;

    private YDBitmapDescriptor bd;
    private YDMarker markerA;
    private YDMarker markerB;

    private YDMap map;
    /**
     * The address returned on confirm; it is set by a list tap or by setCurrtenLocation, and
     * otherwise updateSuccess falls back to the first list entry.
     */
    private CLocationModel currentLocation;
    private LocationAdapter locationAdapter;
    private List<CLocationModel> locationList = new ArrayList<>();
    /**
     * Holds only suggestions with a non-null point; the dropdown tap handler indexes it by the
     * tapped position.
     */
    private List<YDSuggestionInfo> suggestionList = new ArrayList<>();
    private YDSuggestionSearch suggestionSearch;
    /**
     * Coordinates from the LATITUDE/LONGITUDE extras; locationP parses them with
     * Double.parseDouble, so non-numeric text throws NumberFormatException there.
     */
    private String latitudeText, longitudeText;

    private int carType;
    private String carId;
    /**
     * While true, the next finished map move triggers a reverse geocode that refills the list.
     */
    private boolean restList;
    /**
     * Counts GPS-off prompts, so onResume shows the dialog at most once for each instance of this
     * activity.
     */
    private int gpsPromptCount;
    /**
     * Set once locationP has started the location client, so it is restarted on return.
     */
    private boolean locating;

    /**
     * Lets callers allow (true) or suppress (false) the list refresh on the next finished map
     * move.
     */
    public void setRestList(boolean restList) {
        this.restList = restList;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ctakecarlocation;
    }

    /**
     * The title depends on carType, so it is only right once the extras have been read; any type
     * other than TAKE_CAR gets the return-car title.
     */
    public void initTile() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setLeftRes("", R.mipmap.ic_back, 0);
        if (carType == TAKE_CAR) {
            setTitleRes(getResources().getString(R.string.take_car_location), 0, 0);
        } else {
            setTitleRes(getResources().getString(R.string.return_car_setting), 0, 0);
        }
        setRightRes(getResources().getString(R.string.complete), 0, 0);
    }

    /**
     * The null check sets up the map and its status listener only once, but the map view's
     * onCreate runs on every call.
     */
    public void initMap(Bundle savedInstanceState) {
        // 开启图层定位
        locationConfig = YDMyLocationConfigurationContext.instance.getResult();
        ydLocationClient = YDLocationClientContext.instance.getResult();
        locationIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.location);
        // 调整中心图片位置
        adjustCenterIcon();
        // 地图初始化
        if (map == null) {
            map = ydMapView.getMyMap();
            map.setOnYDMapStatusChangeListener(this);
            // The fill colour 0x550000FF is blue with alpha 0x55 (85 of 255), about one-third
            // opaque.
            configureMyLocation(locationConfig, locationIcon, 0x550000FF, 0xFF);
        }

        // 必须要写
        ydMapView.onCreate(savedInstanceState);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        if (carType == RETURN_CAR) {
            getViewModel().updateCarInfo(carId);
        } else {
            updateSuccess();
        }
    }

    /**
     * If nothing was tapped, it falls back to the first listed address; with an empty list it
     * shows a toast and the screen stays open.
     */
    public void updateSuccess() {
        //地址提交
        if (currentLocation == null) {
            if (locationAdapter.getDatas() != null && locationAdapter.getDatas().size() > 0) {
                currentLocation = locationAdapter.getDatas().get(0);
            }
        }

        if (currentLocation != null) {
            Intent intent = new Intent();
            intent.putExtra(CLOCATIONMODEL, currentLocation);
            // The result code is LOCATIONMODEL (1) rather than RESULT_OK, so the caller must check
            // for that code.
            setResult(LOCATIONMODEL, intent);
            ActivityManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showCustomMessage("未获取到地址，请检查");
        }
    }

    /**
     * 调整中心图片位置
     */
    private void adjustCenterIcon() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        // Waits for a layout pass, because the icon's position and height are not known before it;
        // the listener removes itself, so the shift is applied once.
        ivCenter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivCenter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Log.i("getHeight====" + ivCenter.getWidth() + ",getWidth===" + ivCenter.getHeight());
                // Moves the pin up by half its height, so its bottom edge lands where its centre
                // was. For example, a 60 px icon at y=500 ends up at y=470, with its bottom at
                // 530.
                ViewUtils.setLayout(ivCenter, (int) ivCenter.getX(), (int) ivCenter.getY() - ivCenter.getHeight() / 2);
            }
        });
    }

    /**
     * Uses the map field, so it must only be called after map has been assigned.
     */
    private void configureMyLocation(YDMyLocationConfiguration myLocationConfiguration, YDBitmapDescriptor locationIcon, int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        myLocationConfiguration.locationMode(YDLocationMode.NORMAL);
        myLocationConfiguration.icon(locationIcon);

        myLocationConfiguration.accuracyCircleFillColor(accuracyCircleFillColor);
        myLocationConfiguration.accuracyCircleStrokeColor(accuracyCircleStrokeColor);

        map.setMyLocationConfigeration(myLocationConfiguration);
    }


    /**
     * Only re-arms first-fix handling; it neither starts nor restarts the location client.
     */
    public void isLocation(boolean isLocation) {
        this.mIsFirstLoc = isLocation;
    }

    /**
     * Picks the starting centre in priority order: the passed coordinates, then the selected
     * area's centre when the city was changed, then a live fix. The first two branches set
     * restList, so the map move they cause reverse-geocodes and fills the list. Only the third
     * branch starts the client and sets locating.
     */
    public void locationP(boolean isLocation) {
        if ((!TextUtils.isEmpty(latitudeText)) && (!TextUtils.isEmpty(longitudeText))) {
            Log.d("TakeCarLocation", "不定位，取车地址坐标");
            restList = true;
            getViewModel().setMapStatus(map, Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
        } else if (DataCache.getInstance().isChangeCity) {
            Log.d("TakeCarLocation", "不定位，当前在其它城市，中心点");
            // If the selected area has no coordinates, nothing is centred and the list stays
            // empty.
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                restList = true;
                getViewModel().setMapStatus(map, Double.parseDouble(DataCache.getInstance().getSelectedAreaModel().latitude), Double.parseDouble(DataCache.getInstance().getSelectedAreaModel().longitude));
            }
        } else {
            Log.d("TakeCarLocation", "开始定位");
            mIsFirstLoc = isLocation;
            startLocationLayer(true);
            ydLocationClient.registerLocationListener(locationListener);
            ydLocationClient.initLocation(this);
            ydLocationClient.start();
            // Lets onRestart restart the client after onStop has stopped it; the other two
            // branches never start it.
            locating = true;
        }
    }

    /**
     * 开启图层定位
     */
    public void startLocationLayer(boolean isEnable) {
        map.setMyLocationEnabled(isEnable);
    }

    /**
     * 恢复已定位的位置和地址
     */
    private void restoreCachedLocation() {
        if (DataCache.getInstance().getLocationAreaModel() == null)
            return;
        if (DataCache.getInstance().getLocationAreaModel().ydLatLng == null)
            return;
        if (DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude != 0 && DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude != 0) {
            getViewModel().setMapStatus(map, DataCache.getInstance().getLocationAreaModel().ydLatLng.latitude, DataCache.getInstance().getLocationAreaModel().ydLatLng.longitude);
        }
        if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().title) &&
                !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().address)) {
            locationList.add(DataCache.getInstance().getLocationAreaModel());
            setListData(locationList);
        }
    }

    /**
     * Every fix updates the location dot. Only a first fix also recentres, caches the city,
     * coordinates and AOI name, shows the spinner and starts a reverse geocode that fills the
     * list.
     */
    YDLocationListener locationListener = new YDLocationListener() {

        @Override
        public void onReceiveLocation(YDLocationData location) {
            if (ydLocationClient != null && map != null) {
                locationData = YDLocationConvert.convertData(location);
                locationData.setDirection(direction);//设置方向值
                double mLatitude = locationData.getLatitude();
                double mLongitude = locationData.getLongitude();

                map.setMyLocationData(locationData);
                Log.d("TakeCarLocation", "定位开启");
                // 第一次定位成功之后，移动地图到中心
                if (mIsFirstLoc) {
                    mIsFirstLoc = false;
                    // A latitude or longitude of exactly 0 is treated as a failed fix.
                    if (locationData.getLatitude() == 0 || locationData.getLongitude() == 0) {
                        ToastUtils.showCustomMessage("定位失败，请检查网络！");
                        restoreCachedLocation();
                    } else {
                        getViewModel().setMapStatus(map, locationData.getLatitude(), locationData.getLongitude());
                        Log.d("TakeCarLocation", "latitude=" + locationData.getLatitude() + " longitude=" + locationData.getLongitude());
                        Log.d("TakeCarLocation", "city=" + locationData.getCity());
                        DataCache.getInstance().saveLocationCity(locationData.getCity());
                        DataCache.getInstance().saveLocationYDLatLng(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()));
                        DataCache.getInstance().saveLocationAddress(locationData.getAoiName());
                        setProgressBar(View.VISIBLE);
                        //逆地理编码，填充listView
                        getViewModel().reverseGeoCode(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()), true);
                    }
                }
            } else {
                Log.d("无定位");
            }
        }
    };

    @Override
    public Class<CTakeCarLocationVM> getViewModelClass() {
        return CTakeCarLocationVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter and the suggestion search must exist before initListeners attaches handlers
        // to them.
        super.initView(savedInstanceState);
        tvNoSearchResult.setVisibility(View.GONE);
        locationAdapter = new LocationAdapter(this);
        mListview.setAdapter(locationAdapter);
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        initListeners();
        initMap(savedInstanceState);
    }

    private void initListeners() {
        locationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });
        /*监听ListView的选择状态*/
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears every row's flag and then flags the tapped row, so exactly one row is
                // marked selected.
                for (int i = 0; i < locationAdapter.getCount(); i++) {
                    locationAdapter.getDatas().get(i).isSelected = false;
                }
                locationAdapter.getDatas().get(position).isSelected = true;
                locationAdapter.notifyDataSetChanged();

                // Clearing restList stops the camera move below from reverse-geocoding and
                // replacing the list the user just picked from.
                restList = false;
                onTargetUpdated(locationAdapter.getDatas().get(position).ydLatLng);
                getViewModel().setMapStatus(map, locationAdapter.getDatas().get(position).ydLatLng.latitude,
                        locationAdapter.getDatas().get(position).ydLatLng.longitude);
                currentLocation = locationAdapter.getDatas().get(position);
                Log.d("TakeCarLocation", "areaCode=" + currentLocation.areaCode);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*根据用户的选择显示的城市*/
                String newText = s.toString().trim();
                // Prefers the user-selected city and then the located city; if both are empty, the
                // request goes out with a null city.
                String city = null;
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    city = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    city = DataCache.getInstance().getLocationAreaModel().city;
                }
                // The text is trimmed first, so whitespace-only input sends no request.
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult()
                            .city(city)// 设置查询城市
                            .keyword(newText));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> suggestionInfoList) {
                // An empty result is ignored, leaving the previous dropdown in place.
                if (suggestionInfoList.size() > 0) {
                    getViewModel().getInputtips(suggestionInfoList);
                }
            }
        });
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same reason as for a list tap. After moving the map, it runs a POI search for
                // the suggestion key in the selected or located city; if neither city is known,
                // only the map moves.
                restList = false;
                if (suggestionList.get(position).getPt() != null) {
                    getViewModel().setMapStatus(map, suggestionList.get(position).getPt().latitude, suggestionList.get(position).getPt().longitude);
                }
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, suggestionList.get(position).getKey(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), suggestionList.get(position).getKey(), 0, false);
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getInt returns 0 when CAR_TYPE is absent. 0 matches neither TAKE_CAR nor RETURN_CAR, so
        // the screen shows the return-car title and confirm returns directly.
        carType = extras.getInt(CAR_TYPE);
        latitudeText = extras.getString(LATITUDE);
        longitudeText = extras.getString(LONGITUDE);
        if (carType == RETURN_CAR) {
            carId = extras.getString("carId");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Tools.setSoftInputMode(activity, 2);
    }

    @Override
    @OnClick({R.id.tv_search_address, R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_address:
                // A keyword search needs non-empty text, a known located city and a network
                // connection. Apart from the empty-text toast, a failed check does nothing. Unlike
                // the dropdown, it always searches in the located city.
                if (TextUtils.isEmpty(searchText.getText().toString())) {
                    ToastUtils.showCustomMessage("请输入关键字");
                    return;
                }
                if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    if (NetWorkUtils.isNetworkAvailable()) {
                        setProgressBar(View.VISIBLE);
                        getViewModel().poiResult(DataCache.getInstance().getLocationCity(), searchText.getText().toString(), 0, true);
                    }
                }
                break;
            case R.id.tv_location:
                // Only re-arms first-fix handling, so it recentres only if locationP has already
                // started the client.
                isLocation(true);
                break;
            default:
                break;
        }
    }

    public void setProgressBar(int visibility) {
        pbSearch.setVisibility(visibility);
    }

    public YDMapView getYdMapView() {
        return ydMapView;
    }

    public YDMap getYdMap() {
        return map;
    }

    /**
     * Keeps only suggestions that have a point, then installs the supplied adapter on the search
     * box.
     */
    public void getInputtips(ArrayAdapter<String> adapter, List<YDSuggestionInfo> suggestionInfoList) {
        suggestionList.clear();
        for (YDSuggestionInfo info : suggestionInfoList) {
            if (info.getPt() != null) {
                suggestionList.add(info);
            }
        }
        searchText.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setListData(List<CLocationModel> locationList) {
        // Hides the spinner whenever the list is replaced; it pairs with the VISIBLE set before
        // geocoding and before keyword searches.
        setProgressBar(View.GONE);
        locationAdapter.setDatas(locationList);
        locationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMapStatusChangeStart(YDMapStatusUpdate mapStatusUpdate) {

    }

    @Override
    public void onMapStatusChange(YDMapStatusUpdate mapStatusUpdate) {

    }

    /**
     * Runs after every camera move. For example, a list tap sets restList to false, the animated
     * move finishes without a geocode and sets it to true, and then the user's next drag
     * reverse-geocodes the new centre.
     */
    @Override
    public void onMapStatusChangeFinish(YDMapStatusUpdate mapStatusUpdate) {
        onTargetUpdated(mapStatusUpdate.target);

        if (restList) {
            getViewModel().reverseGeoCode(mapStatusUpdate.target, false);
        }
        restList = true;
    }

    /**
     * 周边中心点发生变化，传入最新的中心点坐标
     */
    private void onTargetUpdated(YDLatLng target) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        ydMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the base teardown; afterwards the icon bitmaps are
        // recycled.
        ydMapView.destroy();
        super.onDestroy();
        if (bd != null) {
            bd.recycle();
        }
        if (locationIcon != null) {
            locationIcon.recycle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops fixes while the screen is hidden; onRestart starts the client again only if
        // locationP started it.
        ydLocationClient.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (locating && ydLocationClient != null) {
            ydLocationClient.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ydMapView.onResume();

        // With GPS off, the dialog is shown once for each instance of this activity; its right
        // button opens the GPS settings and its left button only closes it.
        if (!MiscTool.isGpsEnable() && gpsPromptCount < 1) {
            gpsPromptCount++;
            DialogUtils.showDoubleButtonDialog(context,
                    getResources().getString(R.string.gps_close),
                    getResources().getString(R.string.gps_dialog),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.go_setting),
                    R.color.c5,
                    R.color.c8_new,
                    true,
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

    public void setMapStatus(double latitude, double longitude) {
        getViewModel().setMapStatus(map, latitude, longitude);
    }

    /**
     * Writes a non-null snapshot as a PNG to a fixed file in the external storage root, replacing
     * any earlier one; the result is only logged. The quality value 100 has no effect on PNG,
     * which is lossless.
     */
    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        if (null != snapshot) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Map_TakeCarPhoto.png");
                boolean b = snapshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // flush and close each sit in their own try, so a failed flush still lets close
                // run.
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StringBuffer sb = new StringBuffer();
                if (b) {
                    Log.d("TakeCarLocation", "截屏成功 ");
                } else {
                    Log.d("TakeCarLocation", "截屏失败 ");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the address that updateSuccess will return, bypassing the first-entry fallback.
     */
    public void setCurrtenLocation(CLocationModel currentLocation) {
        this.currentLocation = currentLocation;
    }
}
