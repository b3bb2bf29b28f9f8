/*
 * Collects polyline settings in one AMap PolylineOptions. Setters return this so calls chain,
 * getters read the values back with point and width conversions, and getReal gives out the same
 * options object for the map to draw. Textures come in as YD descriptors and are unwrapped into
 * AMap ones. keepScale accepts its flag but stores nothing.
 */
package com.obtavex.ydmap.map.gaode.overlay.line;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolylineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德 线选项, wrapping AMap PolylineOptions the way BaiduPolylineResult wraps Baidu's.
 */
public class GaodePolylineResult implements YDPolylineResult {
    PolylineOptions polylineOptions = new PolylineOptions();

    @Override
    public int getColor() {
        return polylineOptions.getColor();
    }

    @Override
    public List<YDLatLng> getPoints() {
        // Builds a new list of YDLatLng from the AMap points on each call, copying latitude and
        // longitude.
        List<YDLatLng> points = new ArrayList<>();
        for (LatLng point : polylineOptions.getPoints()) {
            points.add(new YDLatLng(point.latitude, point.longitude));
        }
        return points;
    }

    @Override
    public List<Integer> getTextureIndexs() {
        return polylineOptions.getCustomTextureIndex();
    }

    @Override
    public int getWidth() {
        // The float width is truncated by the cast, so 7.9 reads back as 7.
        return (int) polylineOptions.getWidth();
    }

    @Override
    public YDPolylineResult color(int color) {
        polylineOptions.color(color);
        return this;
    }

    /**
     * 高德没有; the line always keeps its width.
     */
    @Override
    public YDPolylineResult keepScale(boolean isKeepScale) {
        return this;
    }

    @Override
    public YDPolylineResult customTexture(YDBitmapDescriptor customTexture) {
        // A null texture is skipped, which keeps any texture set before. A non-null one must wrap
        // an AMap BitmapDescriptor.
        if (customTexture != null) {
            polylineOptions.setCustomTexture((BitmapDescriptor) customTexture.getReal());
        }
        return this;
    }

    @Override
    public YDPolylineResult customTextureList(List<YDBitmapDescriptor> customTextureList) {
        // Textures are unwrapped in order into a new AMap list. A null list leaves the earlier
        // textures as they were.
        if (customTextureList != null) {
            List<BitmapDescriptor> descriptors = new ArrayList<>();
            for (YDBitmapDescriptor descriptor : customTextureList) {
                descriptors.add((BitmapDescriptor) descriptor.getReal());
            }
            polylineOptions.setCustomTextureList(descriptors);
        }
        return this;
    }

    /**
     * The points replace any set before, as on a fresh options object per route.
     */
    @Override
    public YDPolylineResult points(List<YDLatLng> points) {
        // A null list returns null instead of this and leaves the points unchanged, so no chained
        // call may follow points(null).
        if (points == null) return null;
        List<LatLng> gaodePoints = new ArrayList<>();
        for (YDLatLng point : points) {
            // Each point is cast from getReal, so every YDLatLng must wrap an AMap LatLng.
            gaodePoints.add((LatLng) point.getReal());
        }
        // The list from getPoints() is cleared before addAll so the call replaces the points.
        // Otherwise two calls with 3 points each would give a 6-point line.
        polylineOptions.getPoints().clear();
        polylineOptions.addAll(gaodePoints);
        return this;
    }

    @Override
    public YDPolylineResult colorsValues(List<Integer> colorsValues) {
        polylineOptions.colorValues(colorsValues);
        return this;
    }

    @Override
    public YDPolylineResult textureIndex(List<Integer> textureIndexs) {
        // The indexes select, for the line's segments, entries from the texture list set by
        // customTextureList.
        polylineOptions.setCustomTextureIndex(textureIndexs);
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
