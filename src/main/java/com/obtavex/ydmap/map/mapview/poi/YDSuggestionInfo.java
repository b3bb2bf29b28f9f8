/*
 * Read-only view of one suggestion entry, implemented over Baidu suggestions and Gaode input tips.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.YDLatLng;

public interface YDSuggestionInfo {
    public String getKey();

    public String getCity();

    public String getDistrict();

    public YDLatLng getPt();

    public String getUid();

    public String getAdcode();
}
