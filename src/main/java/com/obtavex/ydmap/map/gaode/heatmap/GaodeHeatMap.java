/*
 * Collects heatmap settings through chained calls and turns them into an AMap HeatmapTileProvider.
 * data converts the points straight into the wrapped builder. Colors and start points are only
 * held until builder() combines them into a Gradient.
 */
package com.obtavex.ydmap.map.gaode.heatmap;

import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.heatmap.YDHeatmap;

import java.util.ArrayList;
import java.util.Collection;

public class GaodeHeatMap implements YDHeatmap {

    private final HeatmapTileProvider.Builder tileBuilder;
    int[] colors;
    float[] startPoints;
    Gradient gradient;
    public GaodeHeatMap(){
         tileBuilder=new HeatmapTileProvider.Builder();
    }

    @Override
    public YDHeatmap data(Collection<YDLatLng> data) {
        ArrayList<LatLng> latLngs=new ArrayList<>();
        for (YDLatLng ydLatLng:data){
            // Each element's getReal must be an AMap LatLng, or this cast throws
            // ClassCastException.
            latLngs.add((LatLng)ydLatLng.getReal());
        }
        tileBuilder.data(latLngs);
        return this;
    }

    @Override
    public YDHeatmap colors(int[] colors) {
        this.colors=colors;
        return this;
    }

    @Override
    public YDHeatmap startPoints(float[] startPoints) {
        this.startPoints=startPoints;
        return this;
    }

    public HeatmapTileProvider builder() {
        // A gradient is applied only when both arrays were set; with either one missing, the
        // builder keeps whatever gradient it already had.
        if(colors!=null&&startPoints!=null){
            gradient = new Gradient(colors, startPoints);
            tileBuilder.gradient(gradient);
        }
            return  tileBuilder.build();
    }
}
