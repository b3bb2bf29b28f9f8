package com.obtavex.ydmap.map.mapview.overlay;

import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 范围类
 * 
 * 
 */
public interface YDLatLngBounds {

	/**
	 * 添加一个点
	 * 
	 * @param latLng
	 */
	public void include(YDLatLng latLng);





}
