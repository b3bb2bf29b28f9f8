/*
 * Returns a fresh, empty bounds collector for the provider named by Strategy.MAP_TYPE, or null
 * when it names neither Baidu nor Gaode.
 */
package com.obtavex.ydmap.map.mapview.overlay;

import com.obtavex.ydmap.map.gaode.overlay.GaodeLatLngBounds;
import com.obtavex.ydmap.map.mapview.Strategy;

public enum YDLatLngBoundsContext implements YDContext {
	instance;

	@Override
	public YDLatLngBounds getResult() {
		if (Strategy.MAP_TYPE == Strategy.BAIDU) {
			return new BaiduLatLngBounds();
		} else if (Strategy.MAP_TYPE == Strategy.GAODE) {
			return new GaodeLatLngBounds();
		}
		return null;
	}
}
