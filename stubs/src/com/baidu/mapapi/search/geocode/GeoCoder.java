// Stand-in for Baidu's geocoding service: finds the address among the stand-in places by keyword
// and city, reverse-geocodes to the nearest place (BD-09 in and out), and answers on the main
// thread; RESULT_NOT_FOUND when nothing matches.
package com.baidu.mapapi.search.geocode;

import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches the built-in place list rather than Baidu's online geocoding service and keeps only
     * the first match; the result reaches the listener later, through Places.post.
     */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        List<Places.Place> found = Places.search(option.address, option.city);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            Places.Place p = found.get(0);
            double[] bd = Places.gcjToBd(p.lat, p.lng);
            result.address = p.address;
            result.location = new LatLng(bd[0], bd[1]);
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /**
     * Also offline: the nearest place fills the address, and the places Places.around returns fill
     * the POI list.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        double[] gcj = Places.bdToGcj(option.location.latitude, option.location.longitude);
        Places.Place near = Places.nearest(gcj[0], gcj[1]);
        if (near == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = near.address + near.name;
            result.businessCircle = near.district;
            result.location = option.location;
            result.addressDetail.province = near.province;
            result.addressDetail.city = near.city;
            result.addressDetail.district = near.district;
            result.addressDetail.street = near.address;
            result.addressDetail.streetNumber = "";
            for (Places.Place p : Places.around(gcj[0], gcj[1], 1000)) result.poiList.add(new PoiInfo(p));
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
