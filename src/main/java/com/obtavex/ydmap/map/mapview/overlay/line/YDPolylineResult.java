/*
 * Fluent contract for building polyline options before drawing. Setters return the builder for
 * chaining, getters read back what was set, and RealResult supplies the underlying provider
 * object.
 */
package com.obtavex.ydmap.map.mapview.overlay.line;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

import java.util.List;

public interface YDPolylineResult extends RealResult {
	int getColor();
	List<YDLatLng> getPoints();
	List<Integer> getTextureIndexs();
	int getWidth();
	YDPolylineResult color(int color);
	YDPolylineResult keepScale(boolean isKeepScale);
	YDPolylineResult customTexture(YDBitmapDescriptor customTexture);
	YDPolylineResult customTextureList(List<YDBitmapDescriptor> customTextureList);
	/**
	 * Points are passed as YDLatLng wrappers and each implementation unwraps them.
	 */
	YDPolylineResult points(List<YDLatLng> points);
	YDPolylineResult colorsValues(List<Integer> colorsValues);
	YDPolylineResult textureIndex(List<Integer> textureIndexs);
	YDPolylineResult width(int width);
	
}
