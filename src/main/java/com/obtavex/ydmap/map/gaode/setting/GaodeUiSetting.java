/*
 * Wraps an AMap UiSettings behind YDUiSetting, passing each toggle and query on to the held
 * object. The constructor also switches the location button on. Overlook has no AMap counterpart
 * here: its setter does nothing and its query always returns false.
 */
package com.obtavex.ydmap.map.gaode.setting;

import com.amap.api.maps.UiSettings;
import com.obtavex.ydmap.map.mapview.setting.YDUiSetting;

/**
 * Ui设置类
 */
public class GaodeUiSetting implements YDUiSetting {

	/**
	 * The object passed to the constructor; every method reads or writes through it.
	 */
	private UiSettings uiSettings;

	/**
	 * 默认启用定位按钮
	 * @param uiSettings
     */
	public GaodeUiSetting(UiSettings uiSettings) {
		this.uiSettings = uiSettings;
		// This runs before any setter can be called, and no method in this class turns the button
		// off again.
		uiSettings.setMyLocationButtonEnabled(true); // 是否可触发的Location
	}

	/**
	 * 是否显示缩放按钮
	 * 
	 * @param flag
	 */
	@Override
	public void setZoomEnable(boolean flag) {
		uiSettings.setZoomControlsEnabled(flag);
	}
	
	/**
	 * 是否可滑动
	 * @param flag
	 */
	@Override
	public void setScrollEnable(boolean flag) {
		// As the name says, this toggles scroll gestures.
		uiSettings.setScrollGesturesEnabled(flag);
	}

	@Override
	public void setRotateEnable(boolean flag) {
		uiSettings.setRotateGesturesEnabled(flag);
	}

	/**
	 * 高德没有
	 * @param flag
     */
	@Override
	public void setOverlookEnable(boolean flag) {
	}

	@Override
	public void setCompassEnable(boolean flag) {
		uiSettings.setCompassEnabled(flag);
	}
	
	@Override
	public boolean isCompassEnabled() {
		return uiSettings.isCompassEnabled();
	}

	@Override
	public boolean isRotateGesturesEnabled() {
		return uiSettings.isRotateGesturesEnabled();
	}

	@Override
	public boolean isScrollGesturesEnabled() {
		return uiSettings.isScrollGesturesEnabled();
	}

	/**
	 * Returns false whatever was passed to setOverlookEnable.
	 */
	@Override
	public boolean isOverlookingGesturesEnabled() {
		return false;
	}

	@Override
	public boolean isZoomGesturesEnabled() {
		// This reports zoom gestures, while setZoomEnable toggles the zoom buttons, so calling
		// setZoomEnable does not change this value.
		return uiSettings.isZoomGesturesEnabled();
	}
}
