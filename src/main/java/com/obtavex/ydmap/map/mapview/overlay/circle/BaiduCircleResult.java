/*
 * Builds Baidu CircleOptions through chained setters that each write into one CircleOptions and
 * return this same object. Getters read values back, turning Baidu LatLng and Stroke into YDLatLng
 * and YDStroke, and getReal exposes the options themselves.
 */
package com.obtavex.ydmap.map.mapview.overlay.circle;

import android.os.Bundle;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;

/**
 * 创建CircleOptions
 */
public class BaiduCircleResult implements YDCircleResult {
	/**
	 * Created in the constructor and never replaced, so every setter, getter and getReal share
	 * this one object.
	 */
	CircleOptions options;

	public BaiduCircleResult() {
		options = new CircleOptions();
	}

	@Override
	public YDLatLng getCenter() {
		LatLng result = options.getCenter();
		// Copies latitude and longitude into a new YDLatLng instead of wrapping the Baidu object.
		return new YDLatLng(result.latitude, result.longitude);
	}

	@Override
	public int getFillColor() {
		return options.getFillColor();
	}

	@Override
	public int getRadius() {
		return options.getRadius();
	}

	@Override
	public YDStroke getYDStroke() {
		return new YDStroke(options.getStroke());
	}

	@Override
	public YDCircleResult center(YDLatLng center) {
		// The center must wrap a Baidu LatLng for this cast; likewise ydStroke needs a YDStroke
		// wrapping a Baidu Stroke.
		options.center((LatLng) center.getReal());
		return this;
	}

	@Override
	public YDCircleResult fillColor(int fillColor) {
		options.fillColor(fillColor);
		return this;
	}

	@Override
	public YDCircleResult radius(int radius) {
		options.radius(radius);
		return this;
	}

	@Override
	public YDCircleResult ydStroke(YDStroke stroke) {
		options.stroke((Stroke) stroke.getReal());
		return this;
	}

	@Override
	public YDCircleResult visible(boolean visible) {
		options.visible(visible);
		return this;
	}

	@Override
	public boolean isVisible() {
		return options.isVisible();
	}

	@Override
	public YDCircleResult zIndex(int zIndex) {
		// 不支持，直接返回
		return this;
	}

	@Override
	public int getZIndex() {
		// Because zIndex stores nothing, this reports only the z-index the options already hold.
		return options.getZIndex();
	}

	@Override
	public YDCircleResult extraInfo(Bundle extraInfo) {
		options.extraInfo(extraInfo);
		return this;
	}

	@Override
	public Bundle getExtraInfo() {
		return options.getExtraInfo();
	}

	@Override
	public CircleOptions getReal() {
		return options;
	}

}
