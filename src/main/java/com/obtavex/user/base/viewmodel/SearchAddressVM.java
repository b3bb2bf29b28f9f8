/*
 * Backs the address search screen with map search. On bind it takes the search option, the reverse
 * geocode option and a geocoder from their context singletons, then has the view load its history.
 * setInputtipsData keeps only suggestions that have a point and shows their keys through a new
 * adapter. poiResult runs a keyword search in a city and turns the hits into CLocationModel items.
 * reverseGeoCode writes province and district into a location and hands it back. The options set
 * on bind must exist before poiResult or reverseGeoCode runs, since both use them.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.SearchAddressActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.utils.Tools;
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
 * 地址搜索
 */
public class SearchAddressVM extends AbstractViewModel<SearchAddressActivity> implements OnGetYDGeoCoderResultListener {

    private ArrayAdapter<String> inputtipsAdapter;
    /**
     * After setInputtipsData these two lists line up by index: entry i here is the key of
     * suggestion i in inputtipsData.
     */
    private List<String> inputtipsList = new ArrayList<>();
    private List<YDSuggestionInfo> inputtipsData = new ArrayList<>();
    private List<String> historyList = new ArrayList<>();
    private List<String> recentList = new ArrayList<>();
    private List<String> favoriteList = new ArrayList<>();
    /**
     * Replaced by the object passed to reverseGeoCode; onGetReverseGeoCodeResult writes into
     * whatever object is held here.
     */
    private CLocationModel currentLocation = new CLocationModel();

    /**
     * Replaces the list object itself, so the next setInputtipsData clears and refills the list
     * set here.
     */
    public void setInputtipsList(List<String> inputtipsList) {
        this.inputtipsList = inputtipsList;
    }

    public List<String> getInputtipsList() {
        return inputtipsList;
    }


    @Override
    public void onBindView(@NonNull final SearchAddressActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            //加载历史搜索数据
            initSearchOptions();
            getView().loadHistorySearch();
        }
    }

    /**
     * 初始化搜索选项
     *
     */
    private void initSearchOptions() {
        // Options are taken once per bind and then changed in place by every search or reverse
        // geocode that follows.
        poiCitySearchOption = YDPoiCitySearchOptionContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        // The geocoder is created with the screen as its context, so this must run while the view
        // is bound.
        geoCoder = YDGeoCoderContext.instance.getResult(getView());//反地理坐标编码
    }


    public void setInputtipsData(List<YDSuggestionInfo> list) {
        // Both lists are cleared first, so each call replaces the earlier suggestions instead of
        // adding to them.
        inputtipsData.clear();
        inputtipsList.clear();
        for (YDSuggestionInfo yDSuggestionInfo : list) {
            // Suggestions without a point are dropped; for example, five suggestions with two null
            // points give three tips.
            if (yDSuggestionInfo.getPt() != null) {
                inputtipsData.add(yDSuggestionInfo);
            }
        }
        if (inputtipsData.size() > 0) {
            for (int i = 0; i < inputtipsData.size(); i++) {
                inputtipsList.add(inputtipsData.get(i).getKey());
            }
        }

        // A new adapter is built on every call and needs a bound view; a null list argument throws
        // in the loop before this point.
        inputtipsAdapter = new ArrayAdapter<String>(getView(), android.R.layout.simple_list_item_1, inputtipsList);
        getView().loadInputtips(inputtipsAdapter);
    }


    /**
     * Returns true only when an entry's areaCode equals the given one and its rent field is 1; a blank
     * areaCode, an empty or null list, or no match gives false. province and cityName are not
     * used.
     */
    public boolean compareCityData(List<CityBean> cityBeanList, String province, String cityName, String areaCode) {
        boolean flag = false;
        if (Tools.isNullString(areaCode)) {
            return flag;
        }
        if (cityBeanList != null && cityBeanList.size() > 0) {
            for (CityBean city : cityBeanList) {
                    // The first entry whose areaCode matches decides the result and ends the loop;
                    // for example, a first match with rent 0 gives false even if a later duplicate
                    // has rent 1.
                    if (areaCode.equals(city.areaCode)) {
                        if (city.rent == 1) {
                            //如果相等  当前城市有租车
                            flag = true;
                        } else {
                            //如果相等  当前城市没有租车
                            flag = false;
                        }
                        break;
                    }else {
                        flag = false;
                    }

            }
        }
        return flag;
    }


    private YDPoiSearch poiSearch;
    private YDPoiCitySearchOption poiCitySearchOption;

    public void poiResult(String city, final String searchkey, int currPage, boolean isItemLimit) {
        // A new YDPoiSearch is fetched on every call and replaces the stored one.
        poiSearch = YDPoiSearchContext.instance.getResult(getView());
        // The same option object is reused, so each call overwrites the city, keyword and page set
        // by the call before.
        poiCitySearchOption.city(city).keyword(searchkey).pageNum(currPage);
        poiSearch.searchInCity(poiCitySearchOption);//周边poi查询
        poiSearch.setOnGetPoiSearchResultListener(new OnGetYDPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(YDPoiResult poiResult) {
                try {
                    if (poiResult != null && poiResult.getAllPoi() != null) {
                        List<CLocationModel> poiInfoList = new ArrayList<CLocationModel>();
                        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                            // Results without an adcode are skipped, so the list can come back
                            // shorter than the number of raw results.
                            if (TextUtils.isEmpty(poiResult.getAllPoi().get(i).adcode)) {
                                continue;
                            }
                            CLocationModel clm = new CLocationModel();
                            clm.title = poiResult.getAllPoi().get(i).name;
                            clm.address = poiResult.getAllPoi().get(i).address;
                            clm.ydLatLng = poiResult.getAllPoi().get(i).location;
                            // Each coordinate is kept as a YDLatLng and also as a string; a result
                            // with a null location throws here, and the catch below then drops the
                            // whole list.
                            clm.latitude = poiResult.getAllPoi().get(i).location.latitude + "";
                            clm.longitude = poiResult.getAllPoi().get(i).location.longitude + "";
                            clm.setYDLatLng(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude);
                            clm.areaCode = poiResult.getAllPoi().get(i).adcode;
                            clm.cityCode = poiResult.getAllPoi().get(i).cityCode;
                            clm.city = poiResult.getAllPoi().get(i).city;

                            Log.d("poi", "city:"+ poiResult.getAllPoi().get(i).city + "adcode:"+ poiResult.getAllPoi().get(i).adcode + " citycode:"+poiResult.getAllPoi().get(i).cityCode);

                            // 放到第一条数据
                            if (searchkey.equals(poiResult.getAllPoi().get(i).name)) {
                                poiInfoList.add(0, clm);
                                getView().setCurrtenLocation(poiInfoList.get(0));//设置为当前地理位置清单
                            } else {
                                poiInfoList.add(clm);
                            }
                        }
                        // Still called when every result was skipped, giving the view an empty
                        // list rather than the toast.
                        getView().notifyDataList(poiInfoList, false);
                    } else {
                        // The toast appears only when the result itself or its list is null.
                        Log.i("未查询到该地址，请重新输入");
                        ToastUtils.showCustomMessage(R.string.not_quer);
                    }
                } catch (Exception e) {
                    // Any exception, including one from a view that is gone, is printed and
                    // dropped, so the view gets no list for this search.
                    e.printStackTrace();
                }

            }
        });
    }

    private YDGeoCoder geoCoder;
    private YDReverseGeoCodeOption reverseGeoCodeOption;

    //反向地理坐标编码
    public void reverseGeoCode(YDLatLng latlng, CLocationModel currentLocation) {
        Log.i("地理反向查询");
        // Stores the caller's own object, so the result fields are later written into that
        // instance.
        this.currentLocation = currentLocation;
        //设置反地理编码参数
        reverseGeoCodeOption.location(latlng);
        //反向查询转换
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // This VM is the listener, so the answer arrives in onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }


    /**
     * Forward geocode results are not used.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult reverseGeoCodeResult) {
        // Only province and district are overwritten; every other field keeps the value the caller
        // passed in.
        currentLocation.province = reverseGeoCodeResult.getProvince();//获取省
        currentLocation.district = reverseGeoCodeResult.getDistrict();//获取县
        getView().setCurrtenLocation(currentLocation);//设置当前位置
        // The location is set before the district picker is opened, so the picker works with the
        // updated values.
        getView().selecteDistrict();//弹出区县选项
    }
}
