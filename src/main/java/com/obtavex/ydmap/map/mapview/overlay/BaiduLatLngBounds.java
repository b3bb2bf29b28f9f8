/*
 * Collects points into a Baidu LatLngBounds builder; each YDLatLng is unwrapped with getReal and
 * must hold a Baidu LatLng.
 */
package com.obtavex.ydmap.map.mapview.overlay;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class BaiduLatLngBounds implements YDLatLngBounds {

	public LatLngBounds.Builder builder=new LatLngBounds.Builder();

	@Override
	public void include(YDLatLng latLng) {
		builder.include((LatLng) latLng.getReal());
	}



}
