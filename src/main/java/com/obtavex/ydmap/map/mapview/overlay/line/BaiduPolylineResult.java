/*
 * Accumulates polyline drawing options in one Baidu PolylineOptions and exposes them through
 * YDPolylineResult. Setters forward to that object and return this for chaining. Getters read it
 * back, converting points to YDLatLng. getReal() returns the same PolylineOptions instance rather
 * than a copy.
 */
package com.obtavex.ydmap.map.mapview.overlay.line;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

import java.util.ArrayList;
import java.util.List;

public class BaiduPolylineResult implements YDPolylineResult {
	PolylineOptions polylineOptions = new PolylineOptions();

	@Override
	public int getColor() {
		return polylineOptions.getColor();
	}

	@Override
	public List<YDLatLng> getPoints() {
		// Points are converted back one by one into new YDLatLng objects; the loop dereferences
		// the returned list, so it must not be null.
		List<LatLng> baiduPoints = polylineOptions.getPoints();
		List<YDLatLng> points = new ArrayList<YDLatLng>();
		for (LatLng point : baiduPoints) {
			points.add(new YDLatLng(point.latitude, point.longitude));
		}
		return points;
	}

	@Override
	public List<Integer> getTextureIndexs() {
		return polylineOptions.getTextureIndexs();
	}

	@Override
	public int getWidth() {
		return polylineOptions.getWidth();
	}

	@Override
	public YDPolylineResult color(int color) {
		polylineOptions.color(color);
		return this;
	}

	@Override
	public YDPolylineResult keepScale(boolean isKeepScale) {
		polylineOptions.keepScale(isKeepScale);
		return this;
	}

	@Override
	public YDPolylineResult customTexture(YDBitmapDescriptor customTexture) {
		// A null texture is ignored and leaves any texture already set in place.
		if(customTexture != null) {
			polylineOptions.customTexture((BitmapDescriptor)customTexture.getReal());
		}
		return this;
	}

	@Override
	public YDPolylineResult customTextureList(
			List<YDBitmapDescriptor> customTextureList) {
		if(customTextureList != null) {
			List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
			for (YDBitmapDescriptor bitmapDescriptor : customTextureList) {
				bitmapDescriptors.add((BitmapDescriptor)bitmapDescriptor.getReal());
			}
			polylineOptions.customTextureList(bitmapDescriptors);
		}
		return this;
	}

	@Override
	public YDPolylineResult points(List<YDLatLng> points) {
		// A null list returns null rather than this and leaves the options unchanged, so the
		// caller can't keep chaining from it.
		if(points == null) return null;
		List<LatLng> baiduPoints = new ArrayList<LatLng>();
		for (YDLatLng point : points) {
			// Unlike getPoints, each point is unwrapped by casting getReal() to a Baidu LatLng.
			baiduPoints.add((LatLng)point.getReal());
		}
		polylineOptions.points(baiduPoints);
		return this;
	}

	@Override
	public YDPolylineResult colorsValues(List<Integer> colorsValues) {
		polylineOptions.colorsValues(colorsValues);
		return this;
	}

	@Override
	public YDPolylineResult textureIndex(List<Integer> textureIndexs) {
		polylineOptions.textureIndex(textureIndexs);
		return this;
	}
	
	@Override
	public YDPolylineResult width(int width) {
		polylineOptions.width(width);
		return this;
	}
	
	@Override
	public PolylineOptions getReal() {
		return polylineOptions;
	}

}
