/*
 * Collects heat map settings through chained YDHeatmap calls and turns them into a Baidu HeatMap.
 * Points go straight into the shared HeatMap.Builder. Colors and start points wait in fields until
 * builder() combines them into a Gradient, so builder() must come after every setter call for them
 * to take effect.
 */
package com.obtavex.ydmap.map.mapview.overlay.heatmap;

import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BaiduHeatMap implements YDHeatmap{
	HeatMap.Builder heatMapBuilder = new HeatMap.Builder();;
	int[] colors;
	float[] startPoints;
	Gradient gradient;
	
	@Override
	public YDHeatmap data(Collection<YDLatLng> data) {
		ArrayList<LatLng> pts = new ArrayList<LatLng>();
		Iterator<YDLatLng> iterator = data.iterator();
		while (iterator.hasNext()) {
			// Each wrapper is unwrapped by casting getReal() to a Baidu LatLng; any other kind of
			// object throws ClassCastException.
			pts.add((LatLng) iterator.next().getReal());
		}
		heatMapBuilder.data(pts);
		return this;
	}

	@Override
	public YDHeatmap colors(int[] colors) {
		this.colors = colors;
		return this;
	}

	@Override
	public YDHeatmap startPoints(float[] startPoints) {
		this.startPoints = startPoints;
		return this;
	}
	
	public HeatMap builder() {
		// The gradient is set only when both arrays are present; with either one missing, no
		// gradient is passed to the builder.
		if(colors != null && startPoints != null) {
			gradient = new Gradient(colors, startPoints);
			heatMapBuilder.gradient(gradient);
		}
		return heatMapBuilder.build();
	}

}
