/*
 * Backs the special-car address search screen. It turns map suggestions into a list adapter for
 * the activity, runs keyword POI searches inside a city and converts each hit into a
 * CLocationModel, and reverse-geocodes a chosen point to fill in its province and district.
 * onBindView must run first, because it fetches the shared city-search option, reverse-geocode
 * option and geocoder that poiResult and reverseGeoCode then reuse. Results go back through
 * activity callbacks such as loadInputtips, notifyDataList, setCurrtenLocation and
 * selecteDistrict. currentLocation holds the model given to reverseGeoCode until the asynchronous
 * reverse-geocode result arrives.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;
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
import com.obtavex.ydmap.map.mapview.poi.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description：专车搜索地址
 */
public class SearchAddressSpecialCarVM extends AbstractViewModel<
        SearchAddressSpecialCarActivity> implements OnGetYDGeoCoderResultListener {
    /**
     * Fetched again on every poiResult call, so it always refers to the search object of the
     * latest query.
     */
    private YDPoiSearch poiSearch;
    /**
     * The option objects are obtained once in initSearchContexts and changed in place for each
     * query, so every call overwrites the previous city, keyword, page or location.
     */
    private YDPoiCitySearchOption citySearchOption;
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDGeoCoder geoCoder;
    /**
     * Kept parallel to suggestionInfoList: both lists are filled in the same order, so adapter
     * position i shows the key of suggestionInfoList.get(i).
     */
    private List<String> inputtipsList = new ArrayList<>();
    /**
     * A new adapter is built on every setInputtipsData call, not updated in place.
     */
    private ArrayAdapter<String> inputtipsAdapter;
    private List<YDSuggestionInfo> suggestionInfoList = new ArrayList<>();

    private List<String> historyList = new ArrayList<>();
    private List<String> recentList = new ArrayList<>();
    private List<String> favoriteList = new ArrayList<>();

    /**
     * The model that reverse geocoding completes; each reverseGeoCode call replaces it with the
     * caller's object.
     */
    private CLocationModel currentLocation = new CLocationModel();

    /**
     * Replaces the list reference. setInputtipsData later clears and refills whatever list was set
     * here, so a list passed in by a caller is mutated.
     */
    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtipsList = inputtipsList;
    }

    public List<String> getInputtipsList() {
        return inputtipsList;
    }

    @Override
    public void onBindView(@NonNull SearchAddressSpecialCarActivity view) {
        // The super call binds the view, so getView() returns it in the lines that follow.
        super.onBindView(view);
        if (getView() != null) {
            // poiResult and reverseGeoCode use the option and geocoder fields directly, so they
            // depend on this having run.
            initSearchContexts();
            getView().loadHistorySearch();
        }
    }

    private void initSearchContexts() {
        citySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        // The geocoder is created with the bound view as its context.
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }

    /**
     * Keeps only suggestions that have a point. For example, three suggestions where one has a
     * null getPt() give two entries in each list, and the adapter shows their keys. An empty input
     * still produces an empty adapter, which is handed to the view.
     */
    public void setInputtipsData(List<YDSuggestionInfo> infoList) {
        suggestionInfoList.clear();
        inputtipsList.clear();
        for (YDSuggestionInfo info : infoList) {
            if (info.getPt() != null) {
                suggestionInfoList.add(info);
            }
        }
        if (suggestionInfoList.size() > 0) {
            for (int i = 0; i < suggestionInfoList.size(); i++) {
                inputtipsList.add(suggestionInfoList.get(i).getKey());
            }
        }
        // getView() serves as the adapter's Context, so a view must be bound when this runs.
        inputtipsAdapter = new ArrayAdapter<>(getView(), R.layout.item_simple_search_address, inputtipsList);
        getView().loadInputtips(inputtipsAdapter);
    }

    /**
     * 比较选定城市是否位于开通城市
     *
     * @param cityOpenLst 开通城市列表
     * @param city        选定城市
     * @param areaCode    选定城市地区code
     */
    public boolean compareCityData(List<CityBean> cityOpenLst, String city, String cityCode, String areaCode) {
        // Returns true only when an open-city entry has the same areaCode and its rent is 1. If
        // Tools.isNullString rejects areaCode, or the list is null or empty, the result is false.
        // For example, [{areaCode "A", rent 0}] with "A" gives false.
        if (Tools.isNullString(areaCode)) {
            return false;
        } else {
            if (cityOpenLst != null && cityOpenLst.size() > 0) {
                for (CityBean bean : cityOpenLst) {
                    // The first entry with a matching area code decides the result, and later
                    // duplicates are never examined.
                    if (areaCode.equals(bean.areaCode)) {
                        return bean.rent == 1 ? true : false;
                    }
                }
            }
        }
        return false;
    }

    public void poiResult(String city, String keyword, int pagNum, final boolean isMyCity) {
        Log.e("city-->" + city);
        Log.e("keyWord-->" + keyword);
        Log.e("pagNum-->" + pagNum);
        // Each search gets a fresh search object built with the bound view.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        // The keyword and page are written into the shared option object before the search is
        // issued.
        citySearchOption.city(city)
                .keyword(keyword)
                .pageNum(pagNum);
        poiSearch.searchInCity(citySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult result) {
                try {
                    // A null result or a null POI list only shows a toast; the view's list is not
                    // updated.
                    if (result != null && result.getAllPoi() != null) {
                        List<CLocationModel> poiList = new ArrayList<>();
                        for (int i = 0; i < result.getAllPoi().size(); i++) {
                            // POIs without an adcode are dropped, because areaCode is the value
                            // compareCityData matches against open cities.
                            if (!TextUtils.isEmpty(result.getAllPoi().get(i).adcode)) {
                                CLocationModel item = new CLocationModel();
                                item.title = result.getAllPoi().get(i).name;
                                item.address = result.getAllPoi().get(i).address;
                                item.ydLatLng = result.getAllPoi().get(i).location;
                                // Coordinates are also stored as strings by concatenation, so 31.2
                                // becomes "31.2".
                                item.latitude = result.getAllPoi().get(i).location.latitude + "";
                                item.longitude = result.getAllPoi().get(i).location.longitude + "";
                                item.setYDLatLng(result.getAllPoi().get(i).location.latitude, result.getAllPoi().get(i).location.longitude);
                                item.areaCode = result.getAllPoi().get(i).adcode;// 地区编码
                                item.cityCode = result.getAllPoi().get(i).cityCode;// 城市编码
                                item.city = result.getAllPoi().get(i).city;// 所在城市
                                Log.d("zheng", "city:" + result.getAllPoi().get(i).city + "title:" + result.getAllPoi().get(i).name
                                        + "address:" + result.getAllPoi().get(i).address + "adcode:" + result.getAllPoi().get(i).adcode
                                        + " citycode:" + result.getAllPoi().get(i).cityCode);
                                // An exact name match is moved to the front and set as the current
                                // location. With keyword "X" and hits [X(a), Y, X(b)], the list
                                // becomes [X(b), X(a), Y], and X(b), the last exact match, stays
                                // current.
                                if (keyword.equals(result.getAllPoi().get(i).name)) {
                                    poiList.add(0, item);
                                    getView().setCurrtenLocation(poiList.get(0));
                                } else {
                                    poiList.add(item);
                                }
                            }
                        }
                        // If every hit was filtered out, the user sees a toast saying no address
                        // was found and the view is told through noSearchAddress.
                        if (poiList.size() > 0) {
                            getView().notifyDataList(poiList, false);

                        } else {
                            ToastUtils.showCustomMessage("未搜索到该地址，请重新输入！");
                            getView().noSearchAddress();
                        }
                    } else {
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                    }
                } catch (Exception e) {
                    // Any exception while building items is only printed, and the view is left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    public void reverseGeoCode(YDLatLng ydLatLng, CLocationModel model) {
        Log.i("地理反向查询");
        // Keeping the caller's model lets the later callback add province and district to that
        // same object.
        currentLocation = model;
        reverseGeoCodeOption.location(ydLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // This view model is the listener, so the result arrives in onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Only reverse geocoding is requested here, so forward-geocode results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult result) {
        // Adds the province and district to the stored model, hands the model back to the view,
        // and then triggers district selection.
        currentLocation.province = result.getProvince(); // 省
        currentLocation.district = result.getDistrict();// 区
        getView().setCurrtenLocation(currentLocation);
        getView().selecteDistrict();
    }
}
