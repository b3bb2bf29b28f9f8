/*
 * Drives an address search screen. On bind it obtains the POI city-search option, reverse-geocode
 * option and geocoder, then asks the view to load search history. Typed suggestions and keyword
 * POI results are kept only if they match the selected city's first four area-code digits (no
 * filter when DataCache.cDdtSelectCode is null). Keyword results become CLocationModel lists with
 * exact name matches first. Reverse geocoding adds province and district to currentLocation, then
 * hands it to the view. The services must be set up before poiResult or reverseGeoCode is used.
 */
package com.obtavex.user.ddt.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.DdtSearchAddressActivity;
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

public class DdtSearchAddressVM extends AbstractViewModel<DdtSearchAddressActivity>
        implements OnGetYDGeoCoderResultListener {
    private YDPoiCitySearchOption citySearchOption;
    private YDPoiSearch poiSearch;
    /**
     * After setInputtipsData, entry i is the key of suggestions entry i, so the two lists stay
     * index-aligned.
     */
    private List<String> inputtips = new ArrayList<>();
    private ArrayAdapter<String> inputtipsAdapter;
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Created empty in the constructor, replaced by reverseGeoCode's argument and completed in
     * onGetReverseGeoCodeResult.
     */
    private CLocationModel currentLocation;
    private YDGeoCoder geoCoder;
    private List<YDSuggestionInfo> suggestions = new ArrayList<>();
    private List<String> tipsBuffer = new ArrayList<>();
    private List<String> recentList = new ArrayList<>();
    private List<String> favoriteList = new ArrayList<>();

    /**
     * 输入提示列表
     */
    public void setInputtipsList(List<String> inputtips) {
        // The given list becomes the one that setInputtipsData clears and refills.
        this.inputtips = inputtips;
    }

    public List<String> getInputtipsList() {
        return inputtips;
    }

    public DdtSearchAddressVM() {
        currentLocation = new CLocationModel();
    }

    /**
     * 绑定view
     *
     * @param view DdtSearchAddressActivity
     */
    @Override
    public void onBindView(@NonNull DdtSearchAddressActivity view) {
        super.onBindView(view);
        // The services are created only when a view is bound, since the geocoder needs it as a
        // context.
        if (getView() != null) {
            /*获取Poi搜索和地理编码对象*/
            initServices();
            /*加载历史搜索地址*/
            getView().loadHistorySearch();
        }
    }

    private void initServices() {
        citySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }

    /**
     * 提示输入数据
     *
     * @param sugs YDSuggestionInfo
     */
    public void setInputtipsData(List<YDSuggestionInfo> sugs) {
        // Both lists are cleared together to keep them aligned.
        suggestions.clear();
        inputtips.clear();
        for (YDSuggestionInfo sug : sugs) {
            String adcode = sug.getAdcode();
            // A suggestion is kept only if it has coordinates and either no city is selected or
            // its area code has four or more characters and matches. Example: selected "123456"
            // keeps "123499" but drops "124000". The length check avoids substring failing in
            // isInTheCity.
            if (sug.getPt() != null && (DataCache.getInstance().cDdtSelectCode == null
                    || (adcode != null && adcode.length() >= 4 && isInTheCity(adcode)))) {
                suggestions.add(sug);
            }
        }
        if (suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                inputtips.add(suggestions.get(i).getKey());
            }
        }
        // A new adapter is built on each call over the refilled inputtips list.
        inputtipsAdapter = new ArrayAdapter<String>(getView(),
                android.R.layout.simple_list_item_1, inputtips);
        getView().loadInputtips(inputtipsAdapter);
    }

    /**
     * Returns true when no city is selected. Otherwise it compares the first four characters, so
     * both strings need at least four characters or substring throws.
     */
    public boolean isInTheCity(String str) {
        boolean isInTheCity = true;
        if (DataCache.getInstance().cDdtSelectCode != null) {
            String str1 = DataCache.getInstance().cDdtSelectCode.substring(0, 4);
            String str2 = str.substring(0, 4);
            isInTheCity = str1.equals(str2);
        }
        return isInTheCity;
    }

    /**
     * 按关键字获取poi点
     *
     * @param city     城市
     * @param key      关键字
     * @param pageNum  页码
     * @param ispoiSeg
     */
    public void poiResult(String city, final String key, int pageNum, boolean ispoiSeg) {
        // The shared citySearchOption is mutated each call, so city, keyword and page overwrite
        // the previous search's values.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        citySearchOption.city(city).keyword(key).pageNum(pageNum);
        poiSearch.searchInCity(citySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                 try {
                     if (poiResult != null && poiResult.getAllPoi() != null) {
                         List<CLocationModel> tempLocations = new ArrayList<CLocationModel>();
                         for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                             // POIs without an area code are skipped before the city check.
                             if (!TextUtils.isEmpty(poiResult.getAllPoi().get(i).adcode)) {
                                 CLocationModel tempLocation = new CLocationModel();

                                 tempLocation.title = poiResult.getAllPoi().get(i).name;
                                 tempLocation.address = poiResult.getAllPoi().get(i).address;
                                 tempLocation.ydLatLng = poiResult.getAllPoi().get(i).location;
                                 // Coordinates are kept both as strings and as a YDLatLng.
                                 tempLocation.latitude = "" + poiResult.getAllPoi().get(i).location.latitude;
                                 tempLocation.longitude = "" + poiResult.getAllPoi().get(i).location.longitude;
                                 tempLocation.setYDLatLng(poiResult.getAllPoi().get(i).location.latitude,
                                         poiResult.getAllPoi().get(i).location.longitude);
                                 tempLocation.areaCode = poiResult.getAllPoi().get(i).adcode;
                                 tempLocation.cityCode = poiResult.getAllPoi().get(i).cityCode;
                                 tempLocation.city = poiResult.getAllPoi().get(i).city;

                                 Log.d("zheng", "city:" + poiResult.getAllPoi().get(i).city + "adcode:"
                                         + poiResult.getAllPoi().get(i).adcode + " citycode:" + poiResult.getAllPoi().get(i).cityCode);

                                 DataCache.getInstance();
                                 // Same city filter as the suggestions, applied to the POI's area
                                 // code.
                                 if (DataCache.cDdtSelectCode == null || isInTheCity(poiResult.getAllPoi().get(i).adcode)) {
                                     // An exact name match goes to the front and is sent to the
                                     // view as the current location. With names [A, key, B, key],
                                     // the later key match ends up first: [key, key, A, B].
                                     if (key.equals(poiResult.getAllPoi().get(i).name)) {
                                         tempLocations.add(0, tempLocation);
                                         getView().setCurrtenLocation(tempLocations.get(0));
                                     } else {
                                         tempLocations.add(tempLocation);
                                     }
                                 }

                             }

                         }

                         // The view gets the list even when filtering leaves it empty.
                         getView().notifyDataList(tempLocations, false);
                     } else {
                         // A null result or null POI list only shows a not-found message; the list
                         // shown is left as it was.
                         Log.i("未查询到该地址，请重新输入");
                         ToastUtils.showCustomMessage(R.string.not_quer);
                     }
                 }catch (Exception ex){
                     ex.printStackTrace();

                 }
            }

        });

    }

    /**
     * 当经纬度数值变化时获取地址信息(province and district)
     *
     * @param latLng 最新的经纬度数值
     * @param temp   封装成模型后的中间结果，包含经纬度
     */
    public void reverseGeoCode(YDLatLng latLng, CLocationModel temp) {

        Log.i("地理反向查询");
        // The caller's object becomes currentLocation and is filled in by the callback, so that
        // same instance is changed.
        currentLocation = temp;

        reverseGeoCodeOption.location(latLng);
        // 加载反向查询
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // Results come back through onGetReverseGeoCodeResult on this view model.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Forward geocode results are not used.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {

    }


    /**
     * Province and district are filled in first, so the view holds the complete location before
     * selecteDistrict runs.
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {
        /*反向地理编码结果*/
        currentLocation.province = ydReverseGeoCodeResult.getProvince();
        currentLocation.district = ydReverseGeoCodeResult.getDistrict();
        getView().setCurrtenLocation(currentLocation);
        getView().selecteDistrict();
    }


}
