/*
 * Fluent contract for heat map settings: each setter returns a YDHeatmap so calls can be chained.
 */
package com.obtavex.ydmap.map.mapview.overlay.heatmap;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.Collection;

public interface YDHeatmap {
	YDHeatmap data(Collection<YDLatLng> data);
	YDHeatmap colors(int[] colors);
	YDHeatmap startPoints(float[] startPoints);
}
