/*
 * Wraps an AMap PoiResult so the map layer can read page numbers and POI entries through the
 * YDPoiResult interface. A null result reads as zero pages and yields a null list. getAllPoi
 * copies each AMap PoiItem into a new YDPoiInfo, building a fresh list on every call.
 */
package com.obtavex.ydmap.map.gaode.poi;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.poi.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;

import java.util.ArrayList;
import java.util.List;

public class GaodePoiResult implements YDPoiResult {
    private PoiResult poiResult;

    public GaodePoiResult(PoiResult result) {
        this.poiResult =result;
    }

    @Override
    public int getCurrentPageNum() {
        // The current page comes from the query that produced the result, not from the result's
        // own data.
        return poiResult == null ? 0 : poiResult.getQuery().getPageNum();
    }

    @Override
    public int getTotalPageNum() {
        return poiResult == null ? 0 : poiResult.getPageCount();
    }

    @Override
    public int getCurrentPageCapacity() {
        return 0;
    }

    @Override
    public int getTotalPoiNum() {
        return 0;
    }

    @Override
    public boolean isHasAddrInfo() {
        return false;
    }

    @Override
    public List<YDPoiInfo> getAllPoi() {

        // Null, not an empty list, signals that there is no result or no POI list; an empty POI
        // list gives an empty ArrayList.
        if(poiResult == null || poiResult.getPois() == null)
            return null;

        List<YDPoiInfo> infos = new ArrayList<>();
        for(PoiItem poi : poiResult.getPois()){
            YDPoiInfo poiInfo = new YDPoiInfo();
            poiInfo.adcode = poi.getAdCode();
            poiInfo.cityCode = poi.getCityCode();
            // The item's snippet text fills the address field.
            poiInfo.address = poi.getSnippet();
            poiInfo.city = poi.getCityName();
            poiInfo.location = new YDLatLng(poi.getLatLonPoint().getLatitude() ,poi.getLatLonPoint().getLongitude());
            poiInfo.name = poi.getTitle();
            // uid has no AMap counterpart here and is left null.
            poiInfo.uid = null;
            poiInfo.phoneNum = poi.getTel();
            poiInfo.postCode = poi.getPostcode();

            poiInfo.hasCaterDetails = false;
            infos.add(poiInfo);
        }
        return infos;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
