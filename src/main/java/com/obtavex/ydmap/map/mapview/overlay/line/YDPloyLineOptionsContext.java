/*
 * Single-instance factory returning a new, empty polyline options object for the provider in
 * Strategy.MAP_TYPE, or null for any other provider.
 */
package com.obtavex.ydmap.map.mapview.overlay.line;

import com.obtavex.ydmap.map.gaode.overlay.line.GaodePolylineResult;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDPloyLineOptionsContext implements YDContext{
	instance;

	@Override
	public YDPolylineResult getResult() {
		if(Strategy.MAP_TYPE == Strategy.BAIDU) {
			return new BaiduPolylineResult();
		} else if (Strategy.GAODE == Strategy.MAP_TYPE){
			return new GaodePolylineResult();
		}
		return null;
	}
}
