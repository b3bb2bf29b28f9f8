/*
 * Collects marker settings in one Baidu MarkerOptions behind YDMarkerOptions before a marker is
 * added. Each setter forwards its value and returns this for chaining, and each getter reads the
 * stored value back. Icons and positions are converted between YD wrappers and Baidu types on the
 * way in and out. getReal() returns that same MarkerOptions instance.
 */
package com.obtavex.ydmap.map.mapview.overlay.marker;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

import java.util.ArrayList;

public class BaiduMarkerOptions implements RealResult,YDMarkerOptions{
	/**
	 * Created along with the object and not reassigned anywhere in this class.
	 */
	MarkerOptions markerOptions = new MarkerOptions();

	@Override
	public YDMarkerOptions alpha(float alpha) {
		markerOptions.alpha(alpha);
		return this;
	}

	@Override
	public float getAlpha() {
		return markerOptions.getAlpha();
	}

	@Override
	public YDBitmapDescriptor getIcon() {
		// The stored icon is wrapped as is, so the result is never null even when the wrapped
		// value is.
		return new BaiduBitmapDescriptor(markerOptions.getIcon());
	}

	@Override
	public YDMarkerOptions icon(YDBitmapDescriptor icon) {
		// A null icon is ignored and any earlier icon stays set.
		if (icon != null) {
			markerOptions.icon((BitmapDescriptor) icon.getReal());
		}
		return this;
	}

	@Override
	public YDMarkerOptions icons(ArrayList<YDBitmapDescriptor> ydDescriptors) {
		// Null is ignored; otherwise every wrapper is cast to its Baidu descriptor, keeping list
		// order.
		if(ydDescriptors != null) {
			ArrayList<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
			for (YDBitmapDescriptor descriptor : ydDescriptors) {
				bitmapDescriptors.add((BitmapDescriptor) descriptor.getReal());
			}
			markerOptions.icons(bitmapDescriptors);
		}
		return this;
	}

	@Override
	public ArrayList<YDBitmapDescriptor> getIcons() {
		// Returns null instead of an empty list when no icon list is stored.
		if(markerOptions == null || markerOptions.getIcons() == null) return null;
		ArrayList<YDBitmapDescriptor> descriptors = new ArrayList<YDBitmapDescriptor>();
		for (BitmapDescriptor d : markerOptions.getIcons()) {
			descriptors.add(new BaiduBitmapDescriptor(d));
		}
		return descriptors;
	}

	@Override
	public YDMarkerOptions period(int i) {
		markerOptions.period(i);
		return this;
	}

	@Override
	public int getPeriod() {
		return markerOptions.getPeriod();
	}

	@Override
	public YDMarkerOptions position(YDLatLng point) {
		// Needs a non-null point whose getReal() is a Baidu LatLng.
		markerOptions.position((LatLng) point.getReal());
		return this;
	}

	@Override
	public YDLatLng getPosition() {
		// Relies on the YDLatLng constructor that takes a Baidu LatLng, whereas BaiduMarkerResult
		// copies the coordinates instead.
		return new YDLatLng(markerOptions.getPosition());
	}

	@Override
	public YDMarkerOptions perspective(boolean perspective) {
		markerOptions.perspective(perspective);
		return this;
	}

	@Override
	public boolean isPerspective() {
		return markerOptions.isPerspective();
	}

	@Override
	public YDMarkerOptions draggable(boolean draggable) {
		markerOptions.draggable(draggable);
		return this;
	}

	@Override
	public boolean isFlat() {
		return markerOptions.isFlat();
	}

	@Override
	public YDMarkerOptions flat(boolean flat) {
		markerOptions.flat(flat);
		return this;
	}

	@Override
	public boolean isDraggable() {
		return markerOptions.isDraggable();
	}

	@Override
	public YDMarkerOptions anchor(float x, float y) {
		markerOptions.anchor(x, y);
		return this;
	}

	@Override
	public float getAnchorX() {
		return markerOptions.getAnchorX();
	}

	@Override
	public float getAnchorY() {
		return markerOptions.getAnchorY();
	}

	@Override
	public YDMarkerOptions rotate(float rotate) {
		markerOptions.rotate(rotate);
		return this;
	}

	@Override
	public float getRotate() {
		return markerOptions.getRotate();
	}

	@Override
	public YDMarkerOptions title(String title) {
		markerOptions.title(title);
		return this;
	}

	@Override
	public String getTitle() {
		return markerOptions.getTitle();
	}

	@Override
	public YDMarkerOptions visible(boolean visible) {
		markerOptions.visible(visible);
		return this;
	}

	@Override
	public boolean isVisible() {
		return markerOptions.isVisible();
	}

	@Override
	public YDMarkerOptions zIndex(int zIndex) {
		markerOptions.zIndex(zIndex);
		return this;
	}

	@Override
	public int getZIndex() {
		return markerOptions.getZIndex();
	}

	@Override
	public MarkerOptions getReal() {
		// Callers get the live options object, so later setters called here still change it.
		return markerOptions;
	}

}
