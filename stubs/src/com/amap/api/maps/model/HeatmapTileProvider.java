// Stand-in for Gaode's HeatmapTileProvider: keeps the heat map's points and gradient.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    public final List<LatLng> data;
    public final Gradient gradient;

    HeatmapTileProvider(List<LatLng> data, Gradient gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public static class Builder {
        private final List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> d) { data.clear(); data.addAll(d); return this; }
        public Builder gradient(Gradient g) { gradient = g; return this; }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(new ArrayList<>(data), gradient);
        }
    }
}
