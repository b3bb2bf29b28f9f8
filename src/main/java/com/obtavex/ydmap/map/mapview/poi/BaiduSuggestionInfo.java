/*
 * Presents one Baidu suggestion entry through the neutral YDSuggestionInfo interface, reading each
 * field from the wrapped SDK entry when asked.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class BaiduSuggestionInfo implements YDSuggestionInfo {
    SuggestionResult.SuggestionInfo info;

    public BaiduSuggestionInfo(SuggestionResult.SuggestionInfo info) {
        this.info = info;
    }

    @Override
    public String getKey() {
        return info.key;
    }

    @Override
    public String getCity() {
        return info.city;
    }

    @Override
    public String getDistrict() {
        return info.district;
    }

    /**
     * Returns null if the entry has no point.
     */
    @Override
    public YDLatLng getPt() {
        if (info.pt == null) {
            return null;
        }
        // Each call builds a new YDLatLng from the SDK point's latitude and longitude.
        return new YDLatLng(info.pt.latitude, info.pt.longitude);
    }

    @Override
    public String getUid() {
        return info.uid;
    }

    @Override
    public String getAdcode() {
        // Every entry returns the same fixed string here; nothing is read from the SDK entry.
        return "000000";
    }
}
