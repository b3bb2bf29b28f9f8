// Stand-in for Baidu's HeatMap: points and gradient, kept by the map until removed.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatMap {
    public final List<LatLng> data;
    public final Gradient gradient;
    BaiduMap map;

    HeatMap(List<LatLng> data, Gradient gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public void removeHeatMap() {
        if (map != null) map.heatMaps.remove(this);
        map = null;
    }

    public static class Builder {
        private final List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> d) { data.clear(); data.addAll(d); return this; }
        public Builder gradient(Gradient g) { gradient = g; return this; }

        public HeatMap build() {
            return new HeatMap(new ArrayList<>(data), gradient);
        }
    }
}
