/*
 * Wraps an AMap RegeocodeResult and reads address fields from the RegeocodeAddress captured at
 * construction. The street getters go one level deeper into the street-number object. Most getters
 * return null when the address is null, but getPoiList does not check for it. The success flag is
 * set separately by the coder after the search.
 */
package com.obtavex.ydmap.map.gaode.geocode;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.geocode.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德 逆地理编码result
 */
public class GaodeReverseGeoCodeResult implements YDReverseGeoCodeResult {
    private RegeocodeResult regeocodeResult;
    private final RegeocodeAddress regeocodeAddress;
    
    /**
     * The argument must be non-null, because its address is read here. That address is then fixed
     * for the life of the object.
     */
    public GaodeReverseGeoCodeResult(RegeocodeResult regeocodeResult) {
        this.regeocodeResult = regeocodeResult;
        regeocodeAddress = regeocodeResult.getRegeocodeAddress();
    }
    
    @Override
    public String getAddress() {
        if (regeocodeResult == null) {
            return null;
        }
        regeocodeResult.getRegeocodeAddress().getPois();
        // Comes from the address captured in the constructor, not from a fresh read of the result.
        return regeocodeAddress.getFormatAddress();
    }
    
    @Override
    public YDLatLng getLocation() {
        // Always returns null, so this type exposes no coordinates.
        return null;
    }
    
    /**
     * The address's street-number object must be non-null when the address is present.
     */
    @Override
    public String getStreetNumber() {
        // TODO 需进行非空判断 ，暂时未实现
        return (regeocodeAddress == null) ? null : regeocodeAddress.getStreetNumber().getNumber();
    }
    
    @Override
    public String getStreet() {
        // TODO 需进行非空判断 ，暂时未实现
        return (regeocodeAddress == null) ? null : regeocodeAddress.getStreetNumber().getStreet();
    }
    
    @Override
    public String getDistrict() {
        return (regeocodeAddress == null) ? null : regeocodeAddress.getDistrict();
    }
    
    @Override
    public String getCity() {
        return (regeocodeAddress == null) ? null : regeocodeAddress.getCity();
    }
    
    @Override
    public String getProvince() {
        return (regeocodeAddress == null) ? null : regeocodeAddress.getProvince();
    }
    
    @Override
    public String getCityCode() {
        return (regeocodeAddress == null) ? null : regeocodeAddress.getCityCode();
    }
    
    @Override
    public String getAdCode() {
        return (regeocodeAddress == null) ? null : regeocodeAddress.getAdCode();
    }
    
    @Override
    public List<YDPoiInfo> getPoiList() {
        // Builds a new list on each call, with one YDPoiInfo per PoiItem in the same order. A
        // non-null address is required.
        List<YDPoiInfo> ydPoiInfoList = new ArrayList<>();
        List<PoiItem> pois = regeocodeAddress.getPois();
        for (PoiItem poiItem : pois) {
            YDPoiInfo ydPoiInfo = new YDPoiInfo(poiItem);
            ydPoiInfoList.add(ydPoiInfo);
        }
        return ydPoiInfoList;
    }
    
    @Override
    public String getBusinessCircle() {
        // Returns null when the business area list is empty.
        return (regeocodeAddress == null || regeocodeAddress.getBusinessAreas().isEmpty()) ? null : regeocodeAddress.getBusinessAreas().get(0).getName();
    }
    
    /**
     * Stays false until setReslutCode is called.
     */
    boolean resultOk;
    @Override
    public boolean isResultOk() {
        return resultOk;
    }
    
    @Override
    public GaodeReverseGeoCodeResult setReslutCode(boolean resultOk) {
        this.resultOk = resultOk;
        return this;
    }
}
