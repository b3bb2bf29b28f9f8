/*
 * Picks the bitmap factory for the active map provider by reading Strategy.MAP_TYPE on every call.
 */
package com.obtavex.ydmap.map.mapview.overlay.Bitmap;

import com.obtavex.ydmap.map.gaode.overlay.bitmap.GaodeBitmapDescriptorFactory;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDBitmapDescriptorFactoryContext implements YDContext {
	instance;

	@Override
	public YDBitmapDescriptorFactoryInterface getResult() {
		// A new factory is made per call; any other MAP_TYPE gives null, which callers must check.
		if (Strategy.MAP_TYPE == Strategy.BAIDU) {
			return new BaiduBitmapDescriptorFactory();
		} else if (Strategy.MAP_TYPE == Strategy.GAODE) {
			return  new GaodeBitmapDescriptorFactory();
		}
		return null;
	}
}
