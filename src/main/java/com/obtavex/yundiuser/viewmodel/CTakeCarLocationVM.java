/*
 * View model for the pick-up location screen that turns map searches into lists of CLocationModel
 * rows for CTakeCarLocationActivity. Binding a view creates the geocoding and search option
 * objects, sets the title and asks the activity to locate. A reverse geocode of a point yields a
 * list holding an optional current-location row followed by nearby POIs, while a city keyword
 * search yields POIs with an exact name match moved to the front; both are handed over through
 * setListData. The option objects are created once and mutated for each query, and reverseGeoCode
 * stores latLng and fromCurrentLocation for its callback to read, so initServices must run before
 * any query method.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.event.OnGetYDPoiSearchResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOpitionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOption;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOptionContext;
import com.obtavex.ydmap.map.mapview.poi.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.CTakeCarLocationActivity;

import java.util.ArrayList;
import java.util.List;

public class CTakeCarLocationVM extends AbstractViewModel<CTakeCarLocationActivity> implements OnGetYDGeoCoderResultListener, OnYDNetEventListener {
    public static final String LOCATION = "Location";
    public static final String POISEARCH = "PoiSearch";
    private YDGeoCodeOption geoCodeOption;
    private YDGeoCoder geoCoder;
    private NetRequest netRequest;
    //反地理编码查询参数
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDMapStatusUpdate mapStatusUpdate;
    /**
     * Reused for every reverse-geocode result; it is cleared before each rebuild, so the view
     * always receives the latest rows only.
     */
    private List<CLocationModel> locationList = new ArrayList<>();
    private ArrayAdapter<String> suggestionAdapter;
    /**
     * Backing list of the suggestion adapter; it is refilled in place on each call to
     * getInputtips.
     */
    private List<String> suggestionKeys = new ArrayList<>();
    private YDPoiCitySearchOption poiCitySearchOption;
    private YDPoiSearch poiSearch;
    /**
     * Written by reverseGeoCode and read in the reverse result callback to decide whether a
     * current-location row leads the list.
     */
    private boolean fromCurrentLocation;
    /**
     * The point of the last reverse query; the callback uses it for the current-location row's
     * coordinates and for logging.
     */
    private YDLatLng latLng;


    @Override
    public void onBindView(@NonNull CTakeCarLocationActivity view) {
        super.onBindView(view);
        // Services are set up and the view is asked to locate only when a view is actually bound;
        // without this, the query methods would find their option fields unset.
        if (null != getView()) {
            initServices();
            getView().initTile();
            // Passing true asks the activity to locate, and that position is expected to come back
            // through reverseGeoCode.
            getView().locationP(true);
        }
    }

    private void initServices() {
        // Every option and coder here is created once and reused by later calls, which overwrite
        // its city, address, keyword or location.
        mapStatusUpdate = new YDMapStatusUpdate();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
        geoCodeOption = YDGeoCodeOpitionContext.instance.getResult();
        poiCitySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
    }

    public void setMapStatus(YDMap baiduMap, double latitude, double longitude) {
        YDLatLng target = new YDLatLng(latitude, longitude);
        // Each call retargets the same update object to the new point at zoom level 15 before
        // animating the map to it.
        mapStatusUpdate.target(target).zoom(15);
        baiduMap.animateMapStatus(mapStatusUpdate);//改变状态
    }

    /**
     * 反向地址解析
     *
     * @param latLng
     */
    public void reverseGeoCode(YDLatLng latLng, boolean iscurrentlocation) {
        Log.i("地理反向查询");
        // Both values are stored before the query so the result callback can build the list from
        // them.
        fromCurrentLocation = iscurrentlocation;
        this.latLng = latLng;
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // Registering this object routes the answer to onGetReverseGeoCodeResult below.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 定位地理编码
     */
    public void geoCode(String city, String address) {
        Log.i("地理正向查询");
        geoCodeOption.city(city);
        geoCodeOption.address(address);
        geoCoder.geocode(geoCodeOption);
        // The answer arrives in onGetGeoCodeResult, which only hides the progress bar.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 获取输入提示
     *
     * @param list
     */
    public void getInputtips(List<YDSuggestionInfo> list) {
        // The key list is cleared and refilled in order, so adapter position i matches
        // list.get(i); an empty input gives an empty adapter.
        suggestionKeys.clear();
        for (int i = 0; i < list.size(); i++) {
            suggestionKeys.add(list.get(i).getKey());
        }
        suggestionAdapter = new ArrayAdapter<String>(getView(), android.R.layout.simple_list_item_1, suggestionKeys);
        // The view receives both the adapter and the original suggestions so it can map a picked
        // row back to its full entry.
        getView().getInputtips(suggestionAdapter, list);
    }

    /**
     * 输入建议查询
     */
    public void poiResult(String city, final String keyword, int page, final boolean isCurrentLocation) {
        // A new search object is taken for every query, while the city, keyword and page options
        // are written onto the shared option object.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        poiCitySearchOption.city(city)
                .keyword(keyword)
                .pageNum(page);
        poiSearch.searchInCity(poiCitySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                // The progress bar is hidden before any checks, so it stays hidden even when the
                // result is empty or an exception is caught.
                getView().setProgressBar(View.GONE);
                try {
                    // A null result or a null POI list shows the "not found" toast and leaves the
                    // current list untouched.
                    if (poiResult == null || poiResult.getAllPoi() == null) {
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                    } else {
                        List<CLocationModel> shortLocationList = new ArrayList<CLocationModel>();
                        CLocationModel model;
                        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                            model = new CLocationModel();
                            model.title = poiResult.getAllPoi().get(i).name;
                            model.address = poiResult.getAllPoi().get(i).address;
                            model.ydLatLng = poiResult.getAllPoi().get(i).location;
                            // Coordinates are also kept as strings by concatenation, e.g. a
                            // latitude of 31.5 becomes "31.5".
                            model.latitude = poiResult.getAllPoi().get(i).location.latitude + "";
                            model.longitude = poiResult.getAllPoi().get(i).location.longitude + "";
                            model.areaCode = poiResult.getAllPoi().get(i).adcode;
                            model.cityCode = poiResult.getAllPoi().get(i).cityCode;
                            Log.d("zheng", "adcode:" + poiResult.getAllPoi().get(i).adcode + " citycode:" + poiResult.getAllPoi().get(i).cityCode);
                            // A POI whose name equals the keyword goes to index 0 and becomes the
                            // current location: for keyword "X" and results A, X, B the list is X,
                            // A, B; if several match, the last one ends up first.
                            if (keyword.equals(poiResult.getAllPoi().get(i).name)) {
                                shortLocationList.add(0, model);
                                getView().setCurrtenLocation(shortLocationList.get(0));//设置定位
                            } else {
                                shortLocationList.add(model);
                            }
                        }
                        // For a current-location search the map moves to the first row, which is
                        // the exact match when one exists; an empty list skips the move.
                        if (isCurrentLocation && shortLocationList.size() > 0)
                            getView().setMapStatus(shortLocationList.get(0).ydLatLng.latitude, shortLocationList.get(0).ydLatLng.longitude);
                        getView().setListData(shortLocationList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 正向地址解析回调
     *
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult geoCodeResult) {
        getView().setProgressBar(View.GONE);
    }

    /**
     * 反向地址解析回调
     *
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult reverseGeoCodeResult) {
        // Results can arrive after the view has been unbound, so the callback stops here rather
        // than touch a missing view.
        if (getView() == null) {
            return;
        }
        getView().setProgressBar(View.GONE);
        // Without a network or with a null result the callback returns with the progress bar
        // hidden and the list unchanged.
        if (!NetWorkUtils.isNetworkAvailable()) {
            Log.i("无网络");
            return;
        }
        if (reverseGeoCodeResult == null) {
            Log.i("地理位置未查询到");
            return;
        }
        // The progress bar is shown again here while the list is built.
        getView().setProgressBar(View.VISIBLE);
        Log.i("zheng", "省份名称：" + reverseGeoCodeResult.getProvince());
        Log.i("zheng", "城市名称：" + reverseGeoCodeResult.getCity());
        Log.i("zheng", "区：" + reverseGeoCodeResult.getDistrict());
        Log.i("zheng", "地址：" + reverseGeoCodeResult.getAddress());
        Log.i("zheng", "大小：" + reverseGeoCodeResult.getPoiList().size());
        Log.i("zheng", "Location：" + latLng.latitude + "," + latLng.longitude);
        Log.i("zheng", "getAdCode：" + reverseGeoCodeResult.getAdCode());
        Log.i("zheng", "getCityCode：" + reverseGeoCodeResult.getCityCode());

        CLocationModel model;
        locationList.clear();
        // For a current-location query a leading row is built from the stored point rather than
        // from a POI.
        if (fromCurrentLocation) {
            model = new CLocationModel();
            // A non-empty cached location address is preferred as the title, with the street name
            // from the result used otherwise.
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAddress()))
                model.title = DataCache.getInstance().getLocationAddress();
            else
                model.title = reverseGeoCodeResult.getStreet();

            model.address = reverseGeoCodeResult.getAddress();
            reverseGeoCodeResult.getProvince();
            reverseGeoCodeResult.getDistrict();
            // Exactly one row starts selected: this current-location row here, or else the first
            // POI below.
            model.isSelected = true;
            model.ydLatLng = latLng;
            model.latitude = latLng.latitude + "";
            model.longitude = latLng.longitude + "";
            model.areaCode = reverseGeoCodeResult.getAdCode();//areacode 区域
            model.cityCode = reverseGeoCodeResult.getCityCode();
            getView().setCurrtenLocation(model);//当前定位转换
            locationList.add(model);
            // The current-location row is saved to the data cache as well as shown.
            DataCache.getInstance().saveLocationAreaModel(model);//存储数据
        }
        // Example: three POIs from a current-location query give four rows with row 0 selected;
        // from another point they give three rows with the first POI selected.
        for (int i = 0; i < reverseGeoCodeResult.getPoiList().size(); i++) {
            Log.i("zheng", "name：" + reverseGeoCodeResult.getPoiList().get(i).name);
            Log.i("zheng", "address：" + reverseGeoCodeResult.getPoiList().get(i).address);
            Log.i("zheng", "adCode：" + reverseGeoCodeResult.getAdCode());
            Log.i("zheng", "LatLng：" + reverseGeoCodeResult.getPoiList().get(i).location.latitude + "," + reverseGeoCodeResult.getPoiList().get(i).location.longitude);
            model = new CLocationModel();
            if (!fromCurrentLocation && i == 0)
                model.isSelected = true;
            model.title = reverseGeoCodeResult.getPoiList().get(i).name;
            model.address = reverseGeoCodeResult.getPoiList().get(i).address;
            model.ydLatLng = reverseGeoCodeResult.getPoiList().get(i).location;
            model.latitude = reverseGeoCodeResult.getPoiList().get(i).location.latitude + "";
            model.longitude = reverseGeoCodeResult.getPoiList().get(i).location.longitude + "";
            // Every POI row gets the area code of the whole reverse result, and no city code is
            // set on these rows.
            model.areaCode = reverseGeoCodeResult.getAdCode();
            locationList.add(model);
        }
        getView().setListData(locationList);
        // Hiding the progress bar after setListData ends the busy state begun before the list was
        // built.
        getView().setProgressBar(View.GONE);
    }

    public void updateCarInfo(String carInfoId) {
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Only an event belonging to this object's own request triggers updateSuccess, and only
        // while a view is bound.
        if (event.whatEqual(netRequest) && null != getView()) {
            getView().updateSuccess();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Failures are not handled here; false is returned for every failed event.
        return false;
    }
}
