/*
 * Drives the address search screen through the map library. onBindView creates the shared city
 * search option, the reverse geocode option and the geocoder, then asks the activity to load its
 * search history. setInputtipsData keeps only suggestions that have coordinates and shows their
 * keys in a simple list adapter. poiResult runs a city search and turns each hit into a
 * CLocationModel, while reverseGeoCode stores a location whose province and district are filled in
 * when onGetReverseGeoCodeResult fires. poiResult and reverseGeoCode rely on initServices having
 * run, since the option objects and the geocoder start out null.
 */
package com.obtavex.yundiuser.viewmodel;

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
import com.obtavex.ydmap.map.mapview.poi.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CLocationModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.yundiuser.view.activity.SearchAddressActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchAddressVM extends AbstractViewModel<SearchAddressActivity> implements
        OnGetYDGeoCoderResultListener {

    /**
     * Backing list for inputtipsAdapter; setInputtipsData clears and refills this same instance.
     */
    private List<String> inputtips = new ArrayList<>(); //输入提示list
    private ArrayAdapter<String> inputtipsAdapter;
    private YDPoiSearch poiSearch;
    private List<YDSuggestionInfo> suggestionInfos = new ArrayList<>();
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDPoiCitySearchOption poiCitySearchOption;
    private YDGeoCoder geoCoder;

    private List<String> historyKeywords = new ArrayList<>();
    private List<String> recentKeywords = new ArrayList<>();
    private List<String> candidateNames = new ArrayList<>();

    /**
     * Location handed to the last reverseGeoCode call; the reverse geocode reply writes province
     * and district into it and passes it back to the view.
     */
    private CLocationModel currentLocation = new CLocationModel();


    /**
     * Replaces the list outright, so a later setInputtipsData clears and fills whichever list was
     * set here.
     */
    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtips = inputtipsList;
    }

    public List<String> getInputtipsList() {
        return inputtips;
    }

    @Override
    public void onBindView(@NonNull SearchAddressActivity view) {
        super.onBindView(view);
        // Services are set up only when a view is attached, because the geocoder takes the
        // activity as its Context.
        if (getView() != null) {
            initServices();
            getView().loadHistorySearch();
        }

    }

    private void initServices() {
        poiCitySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView()); //Context是入参
    }

    /**
     * Both lists are cleared first, so each call shows only the latest suggestions. For example,
     * three suggestions where the second has no point yield two tips: the first and third keys, in
     * order. A new adapter is built on every call and handed to the view.
     */
    public void setInputtipsData(List<YDSuggestionInfo> suggestionInfoList) {
        suggestionInfos.clear();
        inputtips.clear();
        //过滤掉没有经度的对象
        for (YDSuggestionInfo suggestionInfo : suggestionInfoList) {
            if (suggestionInfo.getPt() != null) {
                suggestionInfos.add(suggestionInfo);
            }
        }
        if (suggestionInfos.size() > 0) {
            for (int i = 0; i < suggestionInfos.size(); i++) {
                inputtips.add(suggestionInfos.get(i).getKey());
            }
        }
        /** 提示list */
        inputtipsAdapter = new ArrayAdapter<>(getView(),
                android.R.layout.simple_list_item_1, inputtips);
        getView().loadInputtips(inputtipsAdapter);
    }


    /**
     * 根据区名称，对比数据是否开通服务
     *
     * @param cityBeanList 开通城市列表
     * @param cityName     当前选中城市
     * @param areaName     输入的区
     * @return 第一个同名的区是否可以租车
     */
    public boolean compareCityData(List<CityBean> cityBeanList, String cityName, String areaName, String code) {
        // Only areaName is compared, and the first entry with that name decides: rent equal to 1
        // gives true, anything else gives false. For example, entries (A, rent 0) then (A, rent 1)
        // with areaName A return false. A null or empty list, or no match, also gives false.
        // areaName must not be null, since equals is called on it.
        if (cityBeanList != null && cityBeanList.size() > 0) {
            Iterator<CityBean> iterator = cityBeanList.iterator();
            while (iterator.hasNext()) {
                CityBean cityBean = iterator.next();
                if (areaName.equals(cityBean.areaName)) {
                    if (cityBean.rent == 1) {
                        return true;
                    } else {
                        return false;
                    }

                }
            }
        }
        return false;
    }


    /**
     * @param city     所在城市
     * @param keyword  查询关键字
     * @param pageNum  页码
     * @param isSearch 是否是手动查询的
     */
    public void poiResult(String city, String keyword, final int pageNum, final boolean isSearch) {
        // Each call takes a search object from YDPoiSearchContext and reuses the single shared
        // option, overwriting its city, keyword and page before searching.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        poiCitySearchOption.city(city).keyword(keyword).pageNum(pageNum);
        poiSearch.searchInCity(poiCitySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult result) {
                try {
                    // A null result or a null POI list shows a not-found toast; any exception
                    // while building the list is caught and printed so it does not escape the
                    // callback.
                    if (result != null && result.getAllPoi() != null) {

                        List<CLocationModel> listLocationData = new ArrayList<>();

                        for (int i = 0; i < result.getAllPoi().size(); i++) {
                            // Hits without an area code are skipped, so the list handed to the
                            // view can be shorter than the result.
                            if (TextUtils.isEmpty(((YDPoiInfo) result.getAllPoi().get(i)).adcode)) {
                                continue;
                            }
                            CLocationModel locationModel = new CLocationModel();
                            locationModel.title = ((YDPoiInfo) result.getAllPoi().get(i)).name;
                            locationModel.address = ((YDPoiInfo) result.getAllPoi().get(i)).address;
                            locationModel.ydLatLng = ((YDPoiInfo) result.getAllPoi().get(i)).location;
                            // Coordinates are kept three ways: as the library's YDLatLng, as
                            // decimal text, and again through setYDLatLng.
                            locationModel.latitude = ((YDPoiInfo) result.getAllPoi().get(i)).location.latitude + "";
                            locationModel.longitude = ((YDPoiInfo) result.getAllPoi().get(i)).location.longitude + "";
                            locationModel.setYDLatLng(((YDPoiInfo) result.getAllPoi().get(i)).location.latitude, ((YDPoiInfo) result.getAllPoi().get(i)).location.longitude);
                            locationModel.areaCode = ((YDPoiInfo) result.getAllPoi().get(i)).adcode;
                            locationModel.cityCode = ((YDPoiInfo) result.getAllPoi().get(i)).cityCode;
                            locationModel.city = ((YDPoiInfo) result.getAllPoi().get(i)).city;
                            Log.d("PoiSearch", "city:" + ((YDPoiInfo) result.getAllPoi().get(i)).city + "adcode:" + ((YDPoiInfo) result.getAllPoi().get(i)).adcode + " citycode:" + ((YDPoiInfo) result.getAllPoi().get(i)).cityCode);
                            // A hit whose name equals the keyword exactly is put at the front and
                            // set as the current location, while the rest keep result order. For
                            // example, keyword B with hits A, B, C gives B, A, C. When there are
                            // several exact matches, each later one moves ahead of the earlier
                            // ones, and the last one found becomes the current location.
                            if (keyword.equals(((YDPoiInfo) result.getAllPoi().get(i)).name)) {
                                listLocationData.add(0, locationModel);
                                getView().setCurrtenLocation(listLocationData.get(0));
                            } else {
                                listLocationData.add(locationModel);
                            }

                        }
                        getView().notifyDataList(listLocationData, false);
                    } else {//未查询到该地址

                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * 根据经纬度查询名称
     *
     * @param latLng 经纬度
     */
    public void reverseGeoCode(YDLatLng latLng, CLocationModel locationModel) {
        // The location model is stored first so the asynchronous reply can update it, and the
        // shared option is moved to latLng before the request is sent.
        Log.i("地理反向查询");
        currentLocation = locationModel;
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }


    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult reverseGeoCodeResult) {
        // Only province and district are written, so the other fields keep what the caller set;
        // the view then receives the model as the current location and is asked to select the
        // district.
        currentLocation.province = reverseGeoCodeResult.getProvince();
        currentLocation.district = reverseGeoCodeResult.getDistrict();
        getView().setCurrtenLocation(currentLocation);
        getView().selecteDistrict();

    }

}
