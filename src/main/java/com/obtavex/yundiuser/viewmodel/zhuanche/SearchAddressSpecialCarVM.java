/*
 * Backs the special-car address search screen. On binding it prepares the city-search option, the
 * reverse-geocode option and the geocoder, then asks the activity to load its search history. A
 * keyword search runs a city POI search whose callback turns each result that has an area code
 * into a CLocationModel, keeps only those in the activity's selected city, moves exact name
 * matches to the front and hands the list back. Suggestions are kept only when they have
 * coordinates, then shown through an ArrayAdapter. reverseGeoCode keeps the model it is given and
 * fills in its province and district when the geocoder answers, while getYunAreas caches the
 * server's city list.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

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
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CLocationModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocoder listener itself so that reverseGeoCode can register this instance as the
 * callback target.
 */
public class SearchAddressSpecialCarVM extends AbstractViewModel<SearchAddressSpecialCarActivity> implements OnGetYDGeoCoderResultListener {
    /**
     * Obtained again on every poiResult call rather than in initSearchTools.
     */
    private YDPoiSearch poiSearch;
    /**
     * Shared option object from a singleton context; poiResult overwrites its city, keyword and
     * page on each call.
     */
    private YDPoiCitySearchOption poiCitySearchOption;
    private YDGeoCoder geoCoder;
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private List<String> historyList = new ArrayList<>();
    private List<String> addressList = new ArrayList<>();
    private List<String> tipNameList = new ArrayList<>();
    /**
     * Backing list of the suggestion adapter, cleared and refilled in place by setInputtipsData;
     * the setter replaces the reference instead.
     */
    private List<String> inputtipsList = new ArrayList<>();

    private ArrayAdapter<String> inputtipsAdapter;
    /**
     * Suggestions that carry a point, in the same order as inputtipsList, so index i of one
     * matches index i of the other.
     */
    private List<YDSuggestionInfo> suggestionInfoList = new ArrayList<>();
    /**
     * Holds the model last passed to reverseGeoCode; the reverse-geocode callback writes province
     * and district into it.
     */
    private CLocationModel currentLocation = new CLocationModel();


    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtipsList = inputtipsList;
    }

    public List<String> getInputtipsList() {
        return inputtipsList;
    }

    @Override
    public void onBindView(@NonNull SearchAddressSpecialCarActivity view) {
        super.onBindView(view);
        // Setup needs the activity as a context, and initSearchTools must run before poiResult or
        // reverseGeoCode, which use the option objects and the geocoder it fills.
        if (getView() != null) {
            initSearchTools();
            getView().loadHistorySearch();
        }

    }

    /**
     * 初始化搜索条件
     */
    private void initSearchTools() {

        poiCitySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());


    }

    /**
     * 保留有坐标的提示并刷新输入提示列表
     */
    public void setInputtipsData(List<YDSuggestionInfo> list) {
        // Both lists are cleared first so the adapter shows only the latest batch; for example,
        // three suggestions whose middle one has no point yield two keys.
        suggestionInfoList.clear();
        inputtipsList.clear();
        for (YDSuggestionInfo ydSuggestionInfo : list
                ) {
            if (ydSuggestionInfo.getPt() != null)
                suggestionInfoList.add(ydSuggestionInfo);


        }
        if (suggestionInfoList.size() > 0) {
            for (int i = 0; i < suggestionInfoList.size(); i++)
                inputtipsList.add(suggestionInfoList.get(i).getKey());
        }
        // A new adapter is built on every call over inputtipsList, with the bound activity as its
        // context.
        inputtipsAdapter = new ArrayAdapter<String>(getView(), R.layout.item_simple_search_address, inputtipsList);
        getView().loadInputtips(inputtipsAdapter);
    }


    /**
     * 比较城市列表数据是否可用
     *
     * @param dataList
     * @param provinceName
     * @param cityName
     * @param areaName
     * @return
     */
    public boolean compareCityData(List<CityBean> dataList, String provinceName, String cityName, String areaName) {
        // The first entry whose areaName equals cityName decides the result, which is true only
        // when its rent is 1; a null list, an empty list or no match gives false.
        boolean compareResult = false;
        if (dataList == null) return compareResult;
        if (dataList.size() > 0) {
            for (CityBean city : dataList) {
                if (cityName.equals(city.areaName)) {
                    if (city.rent == 1) {
                        compareResult = true;
                    } else {
                        compareResult = false;
                    }
                    return compareResult;
                }
            }
        }

        return compareResult;
    }

    /**
     * 城市搜索
     *
     * @param city
     * @param keyWord
     * @param pageNum
     */
    public void poiResult(String city, final String keyWord, int pageNum, final boolean isRefresh) {
        // The listener is attached to this fresh search object, so replies from an earlier call's
        // object do not reach it.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        poiCitySearchOption.city(city).keyword(keyWord).pageNum(pageNum);
        poiSearch.searchInCity(poiCitySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                try {
                    if (poiResult != null && poiResult.getAllPoi() != null) {
                        List<CLocationModel> cLocationModelList = new ArrayList<CLocationModel>();
                        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                            // Results with an empty adcode are dropped before any model is built.
                            if (!TextUtils.isEmpty(poiResult.getAllPoi().get(i).adcode)) {
                                CLocationModel clocationModel = new CLocationModel();
                                clocationModel.title = poiResult.getAllPoi().get(i).name;
                                clocationModel.address = poiResult.getAllPoi().get(i).address;
                                clocationModel.ydLatLng = poiResult.getAllPoi().get(i).location;
                                // Coordinates are also kept as strings, made by concatenating with
                                // an empty string.
                                clocationModel.latitude = "" + poiResult.getAllPoi().get(i).location.latitude;
                                clocationModel.longitude = "" + poiResult.getAllPoi().get(i).location.longitude;
                                clocationModel.setYDLatLng(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude);
                                clocationModel.areaCode = poiResult.getAllPoi().get(i).adcode;
                                clocationModel.cityCode = poiResult.getAllPoi().get(i).cityCode;
                                clocationModel.city = poiResult.getAllPoi().get(i).city;
                                Log.d("zheng", "city:" + poiResult.getAllPoi().get(i).city + "title:" + poiResult.getAllPoi().get(i).name + "address:" + poiResult.getAllPoi().get(i).address + "adcode:" + poiResult.getAllPoi().get(i).adcode + " citycode:" + poiResult.getAllPoi().get(i).cityCode);
                                // Only results in the city the activity has selected are kept; the
                                // rest are skipped.
                                if (getView().selectedCity.equals(clocationModel.city)) {
                                    // An exact name match is inserted at index 0 and reported as
                                    // the current location. With keyword "X" and results [A, X],
                                    // the list becomes [X, A].
                                    if (keyWord.equals(poiResult.getAllPoi().get(i).name)) {
                                        cLocationModelList.add(0, clocationModel);
                                        getView().setCurrtenLocation(cLocationModelList.get(0));
                                    } else {
                                        cLocationModelList.add(clocationModel);
                                    }
                                }
                            }
                        }
                        // A non-empty list goes to the activity with false; an empty one gives a
                        // toast and the no-address state.
                        if (cLocationModelList.size() > 0) {
                            getView().notifyDataList(cLocationModelList, false);
                        } else {
                            ToastUtils.showCustomMessage("未搜索到该地址，请重新输入！");
                            getView().noSearchAddress();
                        }

                    } else {
                        // When the result or its POI list is null, only a toast is shown and
                        // noSearchAddress is not called.
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                    }
                } catch (Exception e) {
                    // Any exception in building the list is printed and swallowed, so the view
                    // gets no update for that search.
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 逆地理编译搜索
     *
     * @param point
     */
    public void reverseGeoCode(YDLatLng point, CLocationModel poi) {

        Log.i("地理反向查询");
        // Kept by reference, so the callback writes into the caller's own object.
        currentLocation = poi;
        reverseGeoCodeOption.location(point);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // The listener is registered after the request has been sent.
        geoCoder.setOnGetGeoCodeResultListener(this);

    }

    /**
     * Forward geocoding results are not handled.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {
        // Fills province and district on the stored model, then asks the activity to show it and
        // select the district.
        currentLocation.province = ydReverseGeoCodeResult.getProvince();
        currentLocation.district = ydReverseGeoCodeResult.getDistrict();
        getView().setCurrtenLocation(currentLocation);
        getView().selecteDistrict();
    }

    public void getYunAreas() {
        Net.get().getYunAreas().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {

                // Replaces the cached city list with the server result, cast to the CityBean type
                // that compareCityData reads.
                DataCache.getInstance().cityDataList = (List<CityBean>) ydNetEvent.getNetResult();
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                // Failures only log the server message, and only when there is one.
                if (ydNetEvent != null && !TextUtils.isEmpty(ydNetEvent.repMsg)) {
                    Log.d("zheng", ydNetEvent.repMsg);
                }
                return true;
            }
        });
    }
}
