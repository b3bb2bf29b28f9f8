/*
 * Drives the store-picking map screen. Binding the activity builds the map-status, reverse-geocode
 * option and geocoder objects, then asks the activity to locate. reverseGeoCode turns a map point
 * into an address and, through its two flags, can write the city onto the activity and search for
 * stores near the resolved point. Coordinates pass through the activity's latitude and longitude
 * string fields. The store search sends them with findType, cityId and the start-store fields, and
 * shows the first gps-type result.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obtavex.user.base.bean.CarStoreGPSBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.SelectStoreMapActivity;
import com.obtavex.user.rentcar.bean.ChooseAreaBean;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreMapVM extends AbstractViewModel<SelectStoreMapActivity> implements OnGetYDGeoCoderResultListener {

    private YDReverseGeoCodeOption reverseGeoCodeOption;
    private YDGeoCoder geoCoder;
    /**
     * Latest place name or address from either geocoder callback. It stays empty until a result
     * arrives.
     */
    private String address = "";
    private YDMapStatusUpdate mapStatusUpdate;
    /**
     * Set on each reverseGeoCode call and read when its result arrives, so a newer call made
     * before the reply changes what the earlier reply does.
     */
    private boolean cityLookupEnabled;
    private boolean storeSearchEnabled;
    /**
     * findType, cityId and the start-store fields are sent as they are with every store search.
     */
    public int findType;
    public String cityId;
    public int startStroreType;
    public long startStoreId;
    public String startCityId;
    private YDLatLng currentLatLng;
    private List<CarStoreGPSBean> gpsStoreList = new ArrayList<>();
    /**
     * Replaced wholesale by each successful store search reply.
     */
    private List<ChooseAreaBean> chooseAreaList = new ArrayList<>();//所有取还车列表

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public long getStartStoreId() {
        return startStoreId;
    }

    public void setStartStoreId(long startStoreId) {
        this.startStoreId = startStoreId;
    }

    public int getStartStroreType() {
        return startStroreType;
    }

    public void setStartStroreType(int startStroreType) {
        this.startStroreType = startStroreType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFindType() {
        return findType;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Nullable
    @Override
    public String getUniqueIdentifier() {
        return super.getUniqueIdentifier();
    }

    /**
     * Services are built before the activity is asked to locate, and the map methods here depend
     * on them.
     */
    @Override
    public void onBindView(@NonNull SelectStoreMapActivity view) {
        super.onBindView(view);
        initMapServices();
        if (getView() != null) {
            getView().locationP(true);
        }
    }

    //地图服务初始化
    private void initMapServices() {
        mapStatusUpdate = new YDMapStatusUpdate();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
    }

    /**
     * 移动地图地点
     */
    public void setMapStatus(YDMap ydMap, double latitude, double longitude) {
        // Reuses the one YDMapStatusUpdate from initMapServices, so calling this before the
        // activity binds fails on a null field. Zoom is fixed at 15.
        YDLatLng latLng = new YDLatLng(latitude, longitude);
        mapStatusUpdate.target(latLng).zoom(15.0f);
        ydMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * The two flags and the point are stored here; the result handler reads the two flags.
     */
    public void reverseGeoCode(YDLatLng latLng, boolean storeSearchEnabled, boolean cityLookupEnabled) {
        Log.i("地理反向查询");
        this.storeSearchEnabled = storeSearchEnabled;
        this.currentLatLng = latLng;
        this.cityLookupEnabled = cityLookupEnabled;
        // The shared option object is re-aimed at the new point on each call.
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Writes the forward-geocode address into the same field the reverse path uses, with no other
     * effect.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult result) {
        this.address = result.getAddress();
    }

    /**
     * Prefers the first nearby POI's name and position, and falls back to the formatted address
     * and the queried location only when there are no POIs. Coordinates become strings by
     * concatenation, so 31.23 becomes "31.23".
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult result) {
        if (getView() != null) {
            if (result.getPoiList().size() > 0) {
                this.address = result.getPoiList().get(0).name;
                getView().latitude = result.getPoiList().get(0).location.latitude + "";
                getView().longitude = result.getPoiList().get(0).location.longitude + "";
            } else {
                this.address = result.getAddress();
                getView().latitude = result.getLocation().latitude + "";
                getView().longitude = result.getLocation().longitude + "";
            }
            // adCode is stored as the activity's cityId field. This is not the view model's own
            // cityId, which is the one sent in store searches.
            if (cityLookupEnabled) {
                getView().cityId = result.getAdCode();
                getView().cityName = result.getCity();
            }
            // The search uses the coordinates just written above, so it follows the POI when one
            // exists rather than the queried point.
            if (storeSearchEnabled) {
                getStore(getView().latitude, getView().longitude);
            }
        }
    }

    /**
     * Issues nothing when no activity is bound. The request runs without a progress indicator.
     */
    public void getStore(String latitude, String longitude) {
        if (getView() != null) {
            Net.getNew().getApi().findStoreByGps_V2(findType, latitude, longitude, cityId, startCityId, startStoreId, startStroreType)
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            chooseAreaList = (List<ChooseAreaBean>) event.getNetResult();

                            if(getView() !=null){
                                if(chooseAreaList != null){
                                    if(chooseAreaList.size()>0){
                                        // Only the first entry with type gps is shown. An empty
                                        // list, or one without any gps entry, leaves the
                                        // activity's store data untouched.
                                        for(ChooseAreaBean chooseAreaBean : chooseAreaList){
                                            if(chooseAreaBean.getType().equals("gps")){
                                                getView().setStoreData(chooseAreaBean.getStoreOrStation());
                                                return;
                                            }
                                        }
                                    }
                                }else{
                                    // A null reply clears the activity's store data by passing
                                    // null.
                                    getView().setStoreData(null);
                                }

                            }
                        }

                        // Failures are silent and leave chooseAreaList unchanged.
                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return false;
                        }
                    });

        }
    }
}
