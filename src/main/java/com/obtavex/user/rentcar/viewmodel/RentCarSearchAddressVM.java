/*
 * Backs the address search screen with three map-library services: input suggestions, city POI
 * search and reverse geocoding. After binding, initServices obtains the city search option,
 * reverse-geocode option and geocoder, which must exist before poiResult or reverseGeoCode run.
 * Suggestions and POI results are limited to the located city by comparing the first four
 * characters of their area codes with code. While code is null, all of them pass. reverseGeoCode
 * keeps the model it is given, and the geocoder callback fills in its province and district before
 * handing it to the view.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.rentcar.activity.RentCarSearchAddressActivity;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.event.OnGetYDPoiSearchResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOption;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOptionContext;
import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments:  地址搜索：输入提示、POI查询与反向地理编码<br/>
 */

public class RentCarSearchAddressVM extends AbstractViewModel<RentCarSearchAddressActivity> implements OnGetYDGeoCoderResultListener {
    /**
     * One option object is reconfigured in place with city, keyword and page on every poiResult
     * call.
     */
    private YDPoiCitySearchOption poiCitySearchOption;
    private ArrayAdapter<String> adapter;
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDGeoCoder geoCoder;
    /**
     * Backs the adapter built in setInputtipsData; it is cleared and refilled in place, so a list
     * passed in through setInputtipsList is changed there too.
     */
    private List<String> inputtipsList = new ArrayList<String>();
    /**
     * Suggestions kept after filtering, in the same order as their keys in inputtipsList.
     */
    private List<YDSuggestionInfo> suggestionInfos = new ArrayList<>();
    private List<String> addressNames = new ArrayList<String>();
    private List<String> addressCodes = new ArrayList<String>();
    private List<String> addressLabels = new ArrayList<String>();
    private YDPoiSearch poiSearch;
    /**
     * Replaced by each reverseGeoCode call and completed in onGetReverseGeoCodeResult.
     */
    private CLocationModel locationModel = new CLocationModel();
    /**
     * Area code of the located city; null turns the city filter off. When set, it needs at least
     * four characters, because isInTheCity takes its first four.
     */
    private String code;

    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtipsList = inputtipsList;
    }

    public List<String> getInputtipsList() {
        return inputtipsList;
    }

    @Override
    public void onBindView(@NonNull RentCarSearchAddressActivity rentCarSearchAddressActivity) {
        super.onBindView(rentCarSearchAddressActivity);
        if (getView() != null)
            initServices();

    }

    /**
     * 初始化地图 地理编码
     */
    private void initServices() {
        poiCitySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }

    //当前定位城市code
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Drops suggestions without a point or outside the city, then builds a new adapter on each
     * call. It uses getView without a null check, so it needs a bound view.
     */
    public void setInputtipsData(List<YDSuggestionInfo> list) {
        // 将获取的到的集合显示在界面上
        suggestionInfos.clear();
        inputtipsList.clear();
        for (YDSuggestionInfo info : list) {
            if (null != info.getPt() && isInTheCity(info.getAdcode())) {
                suggestionInfos.add(info);
            }
        }
        if (suggestionInfos.size() > 0) {
            for (int i = 0; i < suggestionInfos.size(); i++) {
                inputtipsList.add(suggestionInfos.get(i).getKey());
            }
        }
        adapter = new ArrayAdapter<String>(getView(),
                android.R.layout.simple_list_item_1, inputtipsList);
        getView().loadInputtips(adapter);
    }

    //判断地址与定位城市是否一致
    public boolean isInTheCity(String addressCode) {
        // Example: with code "110105", address code "110108" shares "1101" and passes, while
        // "120101" fails. Once code is set, a null address code or one shorter than four
        // characters also fails.
        boolean isOK = true;
        if (null == code)//定位未成功 ，全返回true
            isOK = true;
        else {
            if (addressCode != null && addressCode.length() >= 4 && code.substring(0, 4).equals(addressCode.substring(0, 4))) {
                isOK = true;
            } else {
                isOK = false;
            }
        }
        return isOK;
    }


    /**
     * 地址关键字查询POI:
     *
     * @param city    搜索城市
     * @param keyword 关键字
     * @param page    页码
     */
    public void poiResult(String city, final String keyword, int page, final boolean isClickText) {
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        poiCitySearchOption.city(city).keyword(keyword).pageNum(page);
        poiSearch.searchInCity(poiCitySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                try {
                    // A null result or POI list only logs, shows a toast and leaves the view's
                    // list unchanged.
                    if (poiResult == null || poiResult.getAllPoi() == null) {
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                        return;
                    }

                    List<CLocationModel> list = new ArrayList<>();
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        // POIs without an area code are skipped entirely.
                        if (!TextUtils.isEmpty(poiResult.getAllPoi().get(i).adcode)) {
                            CLocationModel cLocationModel = new CLocationModel();
                            cLocationModel.title = poiResult.getAllPoi().get(i).name;
                            cLocationModel.address = poiResult.getAllPoi().get(i).address;
                            cLocationModel.ydLatLng = poiResult.getAllPoi().get(i).location;
                            cLocationModel.latitude = poiResult.getAllPoi().get(i).location.latitude + "";
                            cLocationModel.longitude = poiResult.getAllPoi().get(i).location.longitude + "";
                            cLocationModel.setYDLatLng(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude);
                            cLocationModel.areaCode = poiResult.getAllPoi().get(i).adcode;
                            cLocationModel.cityCode = poiResult.getAllPoi().get(i).cityCode;
                            cLocationModel.city = poiResult.getAllPoi().get(i).city;
                            Log.d("zheng", "city:" + poiResult.getAllPoi().get(i).city + "adcode:" + poiResult.getAllPoi().get(i).adcode + " citycode:" + poiResult.getAllPoi().get(i).cityCode);
                            //限制在定位城市内
                            if (code != null) {
                                // A POI whose name equals the keyword is moved to the front and
                                // reported as the current location. With several exact matches,
                                // each is reported in turn and the last one ends up first.
                                if (isInTheCity(poiResult.getAllPoi().get(i).adcode)) {
                                    if (keyword.equals(poiResult.getAllPoi().get(i).name)) {
                                        list.add(0, cLocationModel);
                                        getView().setCurrtenLocation(list.get(0));
                                    } else {
                                        list.add(cLocationModel);
                                    }

                                }
                            } else {
                                if (keyword.equals(poiResult.getAllPoi().get(i).name)) {
                                    list.add(0, cLocationModel);
                                    getView().setCurrtenLocation(list.get(0));
                                } else {
                                    list.add(cLocationModel);
                                }
                            }
                        }
                    }

                    getView().notifyDataList(list, false);
                } catch (Exception e) {
                    // Any exception in the callback is only printed, and the view then gets no
                    // list.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The shared option and geocoder are reused; this view model is set as the result listener on
     * every call.
     */
    public void reverseGeoCode(YDLatLng ydLatLng, CLocationModel cLocationModel) {
        Log.i("地理反向查询");
        this.locationModel = cLocationModel;
        reverseGeoCodeOption.location(ydLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Forward geocoding is never requested here, so this callback does nothing.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {
        // Only province and district come from the result; all other fields keep the values of the
        // model passed to reverseGeoCode.
        locationModel.province = ydReverseGeoCodeResult.getProvince();
        locationModel.district = ydReverseGeoCodeResult.getDistrict();
        getView().setCurrtenLocation(locationModel);
        getView().selecteDistrict();

    }
}
