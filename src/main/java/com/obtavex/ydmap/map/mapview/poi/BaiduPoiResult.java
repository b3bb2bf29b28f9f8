/*
 * Wraps a Baidu PoiResult behind the neutral result and error interfaces; BaiduPoiSearch creates
 * one for each callback. Every getter tolerates a null wrapped result by returning zero, false,
 * null or a not-found code, and getAllPoi copies SDK entries into YDPoiInfo records.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.obtavex.ydmap.map.mapview.YDERRORNO;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDSearchResultError;

import java.util.ArrayList;
import java.util.List;

public class BaiduPoiResult implements YDSearchResultError, YDPoiResult {
    PoiResult result;

    public BaiduPoiResult(PoiResult result) {
        this.result = result;
    }


    @Override
    public int getCurrentPageNum() {
        // A null result yields 0 here and in the other counters below instead of throwing.
        return result == null ? 0 : result.getCurrentPageNum();
    }

    @Override
    public int getTotalPageNum() {
        return result == null ? 0 : result.getTotalPageNum();
    }

    @Override
    public int getCurrentPageCapacity() {
        return result == null ? 0 : result.getCurrentPageCapacity();
    }

    @Override
    public int getTotalPoiNum() {
        return result == null ? 0 : result.getTotalPoiNum();
    }

    @Override
    public List<YDPoiInfo> getAllPoi() {
        // Returns null, not an empty list, when there is no result or no POI list, so callers must
        // check for null.
        if (result == null || result.getAllPoi() == null) return null;
        List<YDPoiInfo> list = null;
        list = new ArrayList<YDPoiInfo>();
        for (PoiInfo info : result.getAllPoi()) {
            YDPoiInfo ydPoiInfo = new YDPoiInfo();
            ydPoiInfo.address = info.address;
            ydPoiInfo.city = info.city;
            ydPoiInfo.hasCaterDetails = info.hasCaterDetails;
            // The location is converted to a YDLatLng only when the SDK entry has one.
            if (info.location != null) {
                ydPoiInfo.location = new YDLatLng(info.location.latitude, info.location.longitude);
            }
            ydPoiInfo.name = info.name;
            ydPoiInfo.uid = info.uid;
            ydPoiInfo.phoneNum = info.phoneNum;
            ydPoiInfo.postCode = info.postCode;
            ydPoiInfo.hasCaterDetails = info.hasCaterDetails;
            // Entries without a location are left out, so the list can be shorter than the SDK
            // list and than the page capacity; three SDK entries with one lacking a location give
            // a list of two.
            if (info.location != null)
                list.add(ydPoiInfo);
        }
        return list;
    }

    @Override
    public boolean isHasAddrInfo() {
        return result == null ? false : result.isHasAddrInfo();
    }

    @Override
    public int describeContents() {
        return result == null ? 0 : result.describeContents();
    }

    @Override
    public YDERRORNO getResultCode() {
        // A missing result maps to RESULT_NOT_FOUND; otherwise the SDK error field is translated
        // by parseToYDErrorForBaidu.
        return result == null ? YDERRORNO.RESULT_NOT_FOUND : YDERRORNO.parseToYDErrorForBaidu(result.error);
    }
}
