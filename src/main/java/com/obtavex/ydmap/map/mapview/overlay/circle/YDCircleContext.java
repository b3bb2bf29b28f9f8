/*
 * Creates a new circle-options builder for the provider selected by Strategy.MAP_TYPE, or returns
 * null when it is neither Baidu nor Gaode.
 */
package com.obtavex.ydmap.map.mapview.overlay.circle;

import com.obtavex.ydmap.map.gaode.overlay.circle.GaodeCircleResult;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDCircleContext implements YDContext {
	instance;

	@Override
	public YDCircleResult getResult() {
		if (Strategy.MAP_TYPE == Strategy.BAIDU) {
			return new BaiduCircleResult();
		} else if (Strategy.MAP_TYPE == Strategy.GAODE) {
			return new GaodeCircleResult();
		}
		return null;
	}
}
