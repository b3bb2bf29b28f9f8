/*
 * Presents one Gaode input tip through the neutral YDSuggestionInfo interface, using the tip name
 * as the key and its POI id as the uid.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.amap.api.services.help.Tip;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class GaodeSuggestionInfo implements YDSuggestionInfo {
    Tip tip;

    public GaodeSuggestionInfo(Tip tip) {
        this.tip = tip;
    }

    @Override
    public String getKey() {
        return tip.getName();
    }

    @Override
    public String getCity() {
        // No city is taken from the tip, so this always returns null.
        return null;
    }

    @Override
    public String getDistrict() {
        return tip.getDistrict();
    }

    @Override
    public YDLatLng getPt() {
        // Returns null when the tip or its point is missing; otherwise returns a new YDLatLng.
        return tip != null && tip.getPoint() != null ? new YDLatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()) : null;
    }

    @Override
    public String getUid() {
        return tip.getPoiID();
    }

    @Override
    public String getAdcode() {
        return tip.getAdcode();
    }
}
