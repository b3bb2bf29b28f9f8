/*
 * Single-instance factory that hands out a fresh, unconfigured heat map object for the map
 * provider chosen in Strategy.MAP_TYPE.
 */
package com.obtavex.ydmap.map.mapview.overlay.heatmap;

import com.obtavex.ydmap.map.gaode.heatmap.GaodeHeatMap;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDHeatmapContext implements YDContext{
	instance;

	@Override
	public YDHeatmap getResult() {
		if(Strategy.MAP_TYPE == Strategy.BAIDU) {
			return new BaiduHeatMap();
		} else if(Strategy.MAP_TYPE == Strategy.GAODE) {
			return new GaodeHeatMap();
		} else {
			// Any other provider value yields null, so callers must check the result.
			return null;
		}
	}

}
