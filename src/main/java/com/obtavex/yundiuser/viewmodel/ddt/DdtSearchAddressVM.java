/*
 * Backs the address-search screen: binding loads the POI city-search option, the reverse-geocode
 * option and the geocoder from their context singletons, then asks the activity to load its search
 * history. Typed suggestions go through setInputtipsData, which keeps those with a point whose
 * adcode lies in the selected city, read from DataCache's cDdtSelectCode, and hands their keys to
 * the activity in a simple list adapter. poiResult runs a paged search within a city and turns the
 * matching POIs into CLocationModel rows. reverseGeoCode fills province and district on a given
 * location and reports it back through this class's own listener callback. initServices must run,
 * through onBindView with a view, before poiResult or reverseGeoCode, because both use the options
 * it sets.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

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
import com.obtavex.yundiuser.bean.HomeCityModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.ddt.DdtSearchAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class DdtSearchAddressVM extends AbstractViewModel<DdtSearchAddressActivity> implements OnGetYDGeoCoderResultListener {

    /**
     * Right after setInputtipsData this list holds the display keys in the same order as
     * suggestions, so adapter row i matches suggestions.get(i).
     */
    private List<String> inputtipsList = new ArrayList<>();
    private List<YDSuggestionInfo> suggestions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private YDPoiSearch poiSearch;
    private YDPoiCitySearchOption citySearchOption;
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDGeoCoder geoCoder;

    private List<String> cityNames = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();

    /**
     * The model that the next reverse-geocode result fills in; each call to reverseGeoCode
     * replaces it with the caller's object.
     */
    private CLocationModel location = new CLocationModel();

    public List<String> getInputtipsList() {
        return inputtipsList;
    }

    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtipsList = inputtipsList;
    }

    @Override
    public void onBindView(@NonNull DdtSearchAddressActivity view) {
        super.onBindView(view);
        // Services are only set up when a view is bound; the geocoder needs the activity as its
        // context.
        if (getView() != null) {
            initServices();
            getView().loadHistorySearch();
        }
    }

    private void initServices() {
        citySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }


    //数据处理逻辑（判断是否符合条件）
    public void setInputtipsData(List<YDSuggestionInfo> inputtipsList) {
        // Both lists are cleared first, so each call replaces the earlier suggestions instead of
        // appending; an empty input still produces an adapter, which empties the list shown.
        suggestions.clear();
        this.inputtipsList.clear();
        for (YDSuggestionInfo suggestion : inputtipsList) {
            // Suggestions without coordinates are dropped, and so are those whose adcode fails the
            // city check.
            if (suggestion.getPt() != null && isInTheCity(suggestion.getAdcode()))
                suggestions.add(suggestion);
        }
        if (suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                this.inputtipsList.add(suggestions.get(i).getKey());
            }
        }
        // A new adapter is built on each call over the shared key list; this step needs a bound
        // view.
        adapter = new ArrayAdapter<String>(getView(),
                android.R.layout.simple_list_item_1, this.inputtipsList);
        getView().loadInputtips(adapter);
    }


    /**
     * 判断是否在城市内
     */
    public boolean isInTheCity(String adCodes) {
        // With no selected code, every adcode counts as in the city. Otherwise only the first four
        // characters are compared, for example "310104" matches "310115" because both begin with
        // "3101". The selected code must be at least four characters long, or substring throws;
        // an adcode shorter than four characters does not match.
        boolean b = true;
        if (DataCache.getInstance().cDdtSelectCode != null)
            b = adCodes != null && adCodes.length() >= 4
                    && DataCache.getInstance().cDdtSelectCode.substring(0, 4).equals(adCodes.substring(0, 4));
        return b;
    }

    /**
     * 当前城市是否有区域，上海，北京没区域判断
     */
    public boolean compareCityData(List<HomeCityModel> mHomeCityData, String currentCity, String areaName, String districtName) {
        // The three name lists are flattened from the nested city data on every call. Null or
        // empty data gives false.
        boolean districtSearch = false;
        cityNames.clear();
        areaNames.clear();
        districtNames.clear();
        if (mHomeCityData != null && mHomeCityData.size() > 0) {
            for (HomeCityModel cityModel : mHomeCityData) {
                cityNames.add(cityModel.areaName);
                if (cityModel.areaDetails != null && cityModel.areaDetails.size() > 0) {
                    for (HomeCityModel.AreaDetailsBean areaDetailsBean : cityModel.areaDetails) {
                        areaNames.add(areaDetailsBean.areaName);
                        if (areaDetailsBean.areaDetails != null && areaDetailsBean.areaDetails.size() > 0) {
                            for (HomeCityModel.AreaDetailsBean.DistrictBean districtBean : areaDetailsBean.areaDetails) {
                                districtNames.add(districtBean.areaName);
                            }
                        }
                    }
                }
            }

            // areaNames holds second-level names from every city, not only currentCity. For
            // example, with city "杭州" holding area "西湖区", currentCity "杭州" and areaName "西湖区" give
            // true, while "滨江区" gives false if no city lists it.
            if (cityNames.contains(currentCity)) {
                    districtSearch = areaNames.contains(areaName);
            } else
                districtSearch = cityNames.contains("上海") || cityNames.contains("北京");
        }
        return districtSearch;
    }

    /**
     * 附近地址
     *
     * @param city    城市  keyword 关键字 pageNum页数
     */
    public void poiResult(final String city, final String keyword, int pageNum, final boolean query) {
        // Each call builds a new search object; the shared citySearchOption is changed in place,
        // so it keeps the city, keyword and page of the last call.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        citySearchOption.city(city).keyword(keyword).pageNum(pageNum);
        poiSearch.searchInCity(citySearchOption);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                try {
                    // A null result or a null POI list shows the "not_quer" toast and leaves the
                    // list unchanged.
                    if (poiResult != null && poiResult.getAllPoi() != null) {
                        List<CLocationModel> cLocationModels = new ArrayList<>();
                        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                            // POIs with an empty adcode are skipped entirely.
                            if (!TextUtils.isEmpty(poiResult.getAllPoi().get(i).adcode)) {
                                CLocationModel cLocationModel = new CLocationModel();
                                cLocationModel.title = poiResult.getAllPoi().get(i).name;
                                cLocationModel.address = poiResult.getAllPoi().get(i).address;
                                cLocationModel.ydLatLng = poiResult.getAllPoi().get(i).location;
                                // The coordinates are kept three ways: as the raw location, as
                                // strings built by concatenation, and through setYDLatLng.
                                cLocationModel.latitude = poiResult.getAllPoi().get(i).location.latitude + "";
                                cLocationModel.longitude = poiResult.getAllPoi().get(i).location.longitude + "";
                                cLocationModel.setYDLatLng(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude);
                                cLocationModel.areaCode = poiResult.getAllPoi().get(i).adcode;
                                cLocationModel.cityCode = poiResult.getAllPoi().get(i).cityCode;
                                cLocationModel.city = poiResult.getAllPoi().get(i).city;
                                Log.d("addr", "city:" +poiResult.getAllPoi().get(i).city + "adcode:" + poiResult.getAllPoi().get(i).adcode + " citycode:" + poiResult.getAllPoi().get(i).cityCode);
                                // With a selected city code, a POI is kept only if its adcode
                                // shares the first four characters with that code.
                                if (DataCache.getInstance().cDdtSelectCode == null || isInTheCity(poiResult.getAllPoi().get(i).adcode)) {
                                    // A POI whose name equals the keyword goes to the front and is
                                    // reported as the current location. For example, keyword
                                    // "人民广场" with POIs "人民广场地铁站" then "人民广场" yields "人民广场",
                                    // "人民广场地铁站". If several names match, the last match ends up
                                    // first.
                                    if (keyword.equals(poiResult.getAllPoi().get(i).name)) {
                                        cLocationModels.add(0, cLocationModel);
                                        getView().setCurrtenLocation(cLocationModels.get(0));
                                    } else
                                        cLocationModels.add(cLocationModel);
                                }
                            }
                        }
                        // This runs even when filtering left no rows, so the view gets an empty
                        // list and no toast.
                        getView().notifyDataList(cLocationModels, false);
                    } else {
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);

                    }
                } catch (Exception e) {
                    // Any exception in the callback is printed and swallowed, so the view gets no
                    // update for this search.
                    e.printStackTrace();
                }
            }
        });
    }


    public void reverseGeoCode(YDLatLng latLng, CLocationModel location) {
        Log.i("地理反向查询");
        this.location = location;
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // This object is the listener, so the answer arrives in onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Forward-geocode results are ignored; only reverse lookups are issued.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {
        // Only province and district are overwritten on the stored model; the view is then given
        // the location before selecteDistrict is called.
        location.province = ydReverseGeoCodeResult.getProvince();
        location.district = ydReverseGeoCodeResult.getDistrict();
        getView().setCurrtenLocation(location);
        getView().selecteDistrict();
    }
}
