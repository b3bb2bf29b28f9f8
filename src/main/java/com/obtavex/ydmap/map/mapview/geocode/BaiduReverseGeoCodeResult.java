/*
 * Wraps a Baidu reverse-geocoding result as a YDReverseGeoCodeResult. Address-part getters read
 * Baidu's address detail, and the coordinate and nearby POIs are converted to YDLatLng and
 * YDPoiInfo on each call. The success flag is set separately by the caller, as BaiduGeoCoder does
 * from the Baidu error code.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图 逆向地理编码 搜索结果
 */
public class BaiduReverseGeoCodeResult implements YDReverseGeoCodeResult {
    ReverseGeoCodeResult reverseGeoCodeResult;
    /**
     * Defaults to false until setReslutCode is called.
     */
    boolean resultCode;
    /**
     * Holds the Baidu coordinate read by the most recent getLocation call.
     */
    private LatLng location;

    public BaiduReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        this.reverseGeoCodeResult = reverseGeoCodeResult;
    }

    @Override
    public String getAddress() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddress();
    }

    @Override
    public String getBusinessCircle() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getBusinessCircle();
    }

    @Override
    public YDLatLng getLocation() {
        if (reverseGeoCodeResult == null) {
            return null;
        }
        location = reverseGeoCodeResult.getLocation();
        return new YDLatLng(location.latitude, location.longitude);
    }

    @Override
    public String getStreetNumber() {
        // These detail getters return null when no Baidu result is wrapped; otherwise they read
        // the matching field of Baidu's address detail.
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail().streetNumber;
    }

    @Override
    public String getStreet() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail().street;
    }

    @Override
    public String getDistrict() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail().district;
    }

    @Override
    public String getCity() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail().city;
    }

    @Override
    public String getProvince() {
        return reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail().province;
    }

    @Override
    public String getCityCode() {
        // Neither the city code nor the administrative code is taken from the Baidu result; both
        // getters return null.
        return null;
    }

    @Override
    public String getAdCode() {
        return null;
    }

    @Override
    public List<YDPoiInfo> getPoiList() {
        // Builds a fresh list on each call, so changes to it do not touch the wrapped result. Each
        // Baidu PoiInfo becomes one YDPoiInfo, in the same order.
        List<YDPoiInfo> poiInfos = new ArrayList<>();
        for (PoiInfo poiInfo : reverseGeoCodeResult.getPoiList()) {
            poiInfos.add(new YDPoiInfo(poiInfo));
        }
        return poiInfos;
    }

    @Override
    public boolean isResultOk() {
        return resultCode;
    }

    @Override
    public BaiduReverseGeoCodeResult setReslutCode(boolean resultCode) {
        this.resultCode = resultCode;
        return this;
    }
}
