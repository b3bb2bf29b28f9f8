/*
 * Turns a map coordinate into an address and decides whether that spot lies in a city where
 * renting is offered. onBindView builds the geocoding tools and asks the view to locate.
 * reverseGeoCode records the coordinate and two mode flags, which the result callback and
 * showLocation read later. The reverse-geocode result is checked against a city list taken from
 * DataCache memory, then from cached JSON, and otherwise fetched by getYunAreas. A city with rent
 * == 1 goes to showLocation, which fills location or area models for the view and, for TAKE_CAR,
 * saves them in DataCache; any other city clears the current location and shows a one-button
 * notice.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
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
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.yundiuser.view.activity.CTakeCarLocationActivity2;
import com.obtavex.user.base.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the geocoder's callback target and as a network listener; of the geocoder callbacks
 * only the reverse one does any work.
 */
public class CTakeCarLocationVM2 extends AbstractViewModel<CTakeCarLocationActivity2> implements OnGetYDGeoCoderResultListener, OnYDNetEventListener {

    private YDGeoCoder geoCoder; //地图编码、反码
    private YDGeoCodeOption geoCodeOption; //地图正编码
    private YDReverseGeoCodeOption reverseGeoCodeOption; //地图反编码
    private YDPoiSearch poiSearch;
    private YDPoiCitySearchOption poiCitySearchOption;
    private YDMapStatusUpdate mapStatusUpdate; //地图更改状态

    private List<String> poiNames = new ArrayList<>(); //poi地址
    private List<String> cityNames = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    private List<String> streetNames = new ArrayList<>();
    private ArrayAdapter<String> addressAdapter; //poi地址的适配器
    /**
     * Coordinate of the most recent reverseGeoCode call, read when the result arrives; a newer
     * request made before an older result returns means that result is logged and stored with the
     * newer coordinate.
     */
    private YDLatLng latLng;
    public static final String POISEARCH = "PoiSearch";
    public static final String LOCATION = "Location";

    /**
     * Selects the "locate" branch of showLocation, unless isSelectArea is also set, since that
     * flag is tested first.
     */
    private boolean isLocate;

    /**
     * When set, showLocation only caches the city and area and leaves the view untouched.
     */
    private boolean isSelectArea;

    /**
     * The geocoding tools are only created while a view is attached, and they must exist before
     * setMapStatus or reverseGeoCode run, since both dereference them.
     */
    @Override
    public void onBindView(@NonNull CTakeCarLocationActivity2 view)
    {
        super.onBindView(view);

        if (getView() != null)
        {

            initGeoTools();
            getView().locationP(true);
        }
    }

    /**
     * 地图生成工具类
     **/
    private void initGeoTools()
    {
        mapStatusUpdate = new YDMapStatusUpdate();
        //反向查询
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        // The geocoder is built with the bound view as its argument, so it is tied to that view's
        // lifetime.
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }

    /**
     * 地图显示状态
     */
    public void setMapStatus(YDMap ydMap, double lat, double lng)
    {
        // The same mapStatusUpdate object is reused on every call, with target and zoom 15 set
        // again each time. This local latLng shadows the field, so the field stays unchanged.
        YDLatLng latLng = new YDLatLng(lat, lng);
        mapStatusUpdate.target(latLng).zoom(15f);
        ydMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 反查地址
     */
    public void reverseGeoCode(YDLatLng location,boolean isLocate,boolean isSelectArea)
    {
        Log.i("地理反向查询");
        // The flags and coordinate live in fields because the result callback only receives the
        // geocode result; they apply to whichever result arrives next.
        this.isLocate = isLocate;
        latLng = location;

        this.isSelectArea = isSelectArea;

        reverseGeoCodeOption.location(location);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * This class only issues reverse lookups, so the forward result is ignored.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult geoCodeResult)
    {

    }


    @Override
    public void onGetReverseGeoCodeResult(final YDReverseGeoCodeResult result)
    {
        // The guards run in order: no network, no result, then detached view. Each one drops the
        // result silently apart from a log line.
        if (!NetWorkUtils.isNetworkAvailable())
        {
            Log.i("无网络");
            return;
        }

        if (result == null)
        {
            Log.i("地理位置未查询到");
            return;
        }

        if (getView() == null)
        {
            return;
        }


        Log.i("geo_debug", "省份名称：" + result.getProvince() + "");
        Log.i("geo_debug", "城市名称：" + result.getCity());
        Log.i("geo_debug", "区：" + result.getDistrict());
        Log.i("geo_debug", "地址：" + result.getAddress());
        Log.i("geo_debug", "getStreet：" + result.getStreet());
        Log.i("geo_debug", "大小：" + result.getPoiList().size());
        Log.i("geo_debug", "Location：" + latLng.latitude + "," + latLng.longitude);
        Log.i("geo_debug", "getAdCode：" + result.getAdCode());
        Log.i("geo_debug", "getCityCode：" + result.getCityCode());
        // The first source is the in-memory city list, which the two later branches also fill.
        if (DataCache.getInstance().cityBeanList != null && DataCache.getInstance().cityBeanList.size() > 0)
        {
            if (compareCityData(DataCache.getInstance().cityBeanList,result.getProvince(),result.getCity(),result.getDistrict()))
            {
                showLocation(result);
            }
            else
            {
                // An empty model clears any earlier location, while the street and full address
                // are still shown so the user can see where the pin landed.
                getView().setCurrtenLocation(new CLocationModel());
                getView().setAddress(result.getStreet(), result.getAddress());

                DialogUtils.showSingleButtonDialog(getView(), "说明", "该区域暂时不提供服务，请选择其它城市", "知道了",
                        R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback()
                        {
                            @Override
                            public void onClick()
                            {

                            }
                        });
            }
        }
        else if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson()))
        {
            // The cached JSON is parsed into memory so the next lookup takes the first branch. If
            // it parses to an empty list, compareCityData returns false and the unavailable-area
            // notice appears.
            DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);

            if (compareCityData(DataCache.getInstance().cityBeanList,result.getProvince(),result.getCity(),result.getDistrict()))
            {
                showLocation(result);
            }
            else
            {
                getView().setCurrtenLocation(new CLocationModel());
                getView().setAddress(result.getStreet(), result.getAddress());

                DialogUtils.showSingleButtonDialog(getView(), "说明", "该区域暂时不提供服务，请选择其它城市", "知道了",
                        R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback()
                        {
                            @Override
                            public void onClick()
                            {

                            }
                        });
            }
        }
        else
        {
            // With no city data in memory or on disk, the server list is fetched, and the check
            // continues inside its callback.
            getYunAreas(result);
        }

    }

    /**
     * On success the raw payload is saved as JSON for later runs, and the parsed list is kept in
     * memory. An empty list, or a detached view, means nothing is shown. On failure the location
     * is shown without any city check.
     */
    public void getYunAreas(final YDReverseGeoCodeResult result)
    {
        Net.get().getYunAreas().execute(new OnYDNetEventListener(){

            @Override
            public void netRequestSuccess(YDNetEvent res)
            {
                DataCache.getInstance().saveCityJson(JSON.toJSONString(res.obj));

                DataCache.getInstance().cityBeanList = (List<CityBean>) res.getNetResult();

                if (DataCache.getInstance().cityBeanList.size() > 0 && getView() != null)
                {
                    if (compareCityData(DataCache.getInstance().cityBeanList,result.getProvince(),result.getCity(),result.getDistrict()))
                    {
                        showLocation(result);
                    }
                    else
                    {
                        getView().setCurrtenLocation(new CLocationModel());
                        getView().setAddress(result.getStreet(), result.getAddress());

                        DialogUtils.showSingleButtonDialog(getView(), "说明", "该区域暂时不提供服务，请选择其它城市", "知道了",
                                R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback()
                                {
                                    @Override
                                    public void onClick()
                                    {

                                    }
                                });
                    }
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent ne)
            {
                if (ne!=null&&!TextUtils.isEmpty(ne.repMsg))
                {
                    Log.d("geo_debug",ne.repMsg);
                }

                if (getView() != null)
                {
                    showLocation(result);
                }
                return true;
            }
        });
    }


    /**
     * Three modes: isSelectArea only caches the city and area model; isLocate builds the
     * current-location model and sends it to the view; otherwise the model gets a title derived
     * from the address and is shown with that address.
     */
    private void showLocation(YDReverseGeoCodeResult result)
    {
        if (isSelectArea)
        {
            DataCache.getInstance().saveCurrentCity(result.getCity());

            CselectedAreaModel cselectedAreaModel = new CselectedAreaModel();
            cselectedAreaModel.province = result.getProvince();
            cselectedAreaModel.city = result.getCity();
            cselectedAreaModel.district = result.getDistrict();
            cselectedAreaModel.latitude = latLng.latitude + "";
            cselectedAreaModel.longitude = latLng.longitude + "";
            cselectedAreaModel.areaCode = result.getAdCode();
            cselectedAreaModel.cityCode = result.getCityCode();
            cselectedAreaModel.title = result.getStreet();
            cselectedAreaModel.address = result.getAddress();

            // Only the TAKE_CAR mode persists the area; other car types leave DataCache unchanged.
            if (getView().carType == CTakeCarLocationActivity2.TAKE_CAR)
            {
                DataCache.getInstance().saveSelectedAreaModel(cselectedAreaModel);
            }

        }
        else if (isLocate)
        {
            CLocationModel clm = new CLocationModel();

            // Title precedence is the cached location address, then the street, then the full
            // address.
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAddress()))
            {
                clm.title = DataCache.getInstance().getLocationAddress();
            }
            else if (!TextUtils.isEmpty(result.getStreet()))
            {
                clm.title = result.getStreet();
            }
            else
            {
                clm.title = result.getAddress();
            }

            clm.address = result.getAddress();

            clm.isSelected = true;
            clm.ydLatLng = latLng;
            clm.latitude = latLng.latitude + "";
            clm.longitude = latLng.longitude + "";
            clm.province = result.getProvince();
            clm.city = result.getCity();
            clm.district = result.getDistrict();
            clm.areaCode = result.getAdCode();
            clm.cityCode = result.getCityCode();
            getView().setCurrtenLocation(clm);

            // The current city and location model are cached only for TAKE_CAR, although the view
            // receives the model in every mode.
            if (getView().carType == CTakeCarLocationActivity2.TAKE_CAR)
            {
                DataCache.getInstance().saveCurrentCity(result.getCity());
                DataCache.getInstance().saveLocationAreaModel(clm);
            }

            getView().setLatitude(clm.latitude);
            getView().setLongitude(clm.longitude);

        }
        else
        {
            CLocationModel clm = new CLocationModel();

            if (!TextUtils.isEmpty(result.getStreet()))
            {
                clm.title = result.getStreet();
            }
            else
            {
                Log.d("geo_debug","省" + result.getAddress().indexOf("省"));
                Log.d("geo_debug","市" + result.getAddress().indexOf("市"));
                Log.d("geo_debug","区" + result.getAddress().indexOf("区"));
                Log.d("geo_debug","县" + result.getAddress().indexOf("县"));

                // With no street, the title is the text after the first 县, else 区, else 市, else 省,
                // tried in that order. For example "A省B市C区D路1号" has no 县 but has 区, so the title
                // becomes "D路1号".
                if (result.getAddress().indexOf("县") != -1)
                {
                    clm.title = result.getAddress().substring(result.getAddress().indexOf("县")+1,result.getAddress().length());
                }
                else if (result.getAddress().indexOf("区") != -1)
                {
                    clm.title = result.getAddress().substring(result.getAddress().indexOf("区")+1,result.getAddress().length());
                }
                else if (result.getAddress().indexOf("市") != -1)
                {
                    clm.title = result.getAddress().substring(result.getAddress().indexOf("市")+1,result.getAddress().length());
                }
                else if (result.getAddress().indexOf("省") != -1)
                {
                    clm.title = result.getAddress().substring(result.getAddress().indexOf("省")+1,result.getAddress().length());
                }
                else
                {
                    clm.title = result.getAddress();
                }


            }

            clm.address = result.getAddress();

            clm.isSelected = true;
            clm.ydLatLng = latLng;
            clm.latitude = latLng.latitude + "";
            clm.longitude = latLng.longitude + "";
            clm.province = result.getProvince();
            clm.city = result.getCity();
            clm.district = result.getDistrict();
            clm.areaCode = result.getAdCode();
            clm.cityCode = result.getCityCode();
            getView().setCurrtenLocation(clm);

            getView().setAddress(clm.title, result.getAddress());

            getView().setLatitude(clm.latitude);
            getView().setLongitude(clm.longitude);

            // This area model leaves title and address unset, unlike the one built in the
            // isSelectArea branch.
            if (getView().carType == CTakeCarLocationActivity2.TAKE_CAR)
            {
                DataCache.getInstance().saveCurrentCity(result.getCity());

                CselectedAreaModel cselectedAreaModel = new CselectedAreaModel();
                cselectedAreaModel.province = result.getProvince();
                cselectedAreaModel.city = result.getCity();
                cselectedAreaModel.district = result.getDistrict();
                cselectedAreaModel.latitude = latLng.latitude + "";
                cselectedAreaModel.longitude = latLng.longitude + "";
                cselectedAreaModel.areaCode = result.getAdCode();
                cselectedAreaModel.cityCode = result.getCityCode();

                DataCache.getInstance().saveSelectedAreaModel(cselectedAreaModel);
            }

        }
    }


    /**
     * Matches on city name only; province and district are not used. The first entry whose
     * areaName equals city decides the answer, and rent == 1 means the city is served. If a city
     * appears first with rent 0 and later with rent 1, the result is false. A null or empty list
     * also gives false.
     */
    public boolean compareCityData(List<CityBean> cityBeanList,String province,String city,String district)
    {
        if (cityBeanList == null || cityBeanList.size() < 1)
        {
            return false;
        }

        for (CityBean cityBean : cityBeanList)
        {
            if (city.equals(cityBean.areaName))
            {
                return cityBean.rent == 1;
            }
        }
        return false;
    }


    public void updateCarInfo(String title)
    {

    }

    /**
     * Reacts only to events from netRequest, and only while a view is attached.
     */
    @Override
    public void netRequestSuccess(YDNetEvent res)
    {
        if (res.whatEqual(netRequest) && getView() != null)
        {
            getView().updateSuccess();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent res)
    {
        return false;
    }

    private NetRequest netRequest;
}
