/*
 * Another YDMarkerOptions over its own Baidu MarkerOptions, with the same chaining setters,
 * read-back getters and getReal() access as BaiduMarkerOptions. It differs in how it unwraps and
 * rebuilds values: icon() needs the concrete Baidu descriptor wrapper, getIcon() checks the
 * options for null, and getPosition() copies the coordinates out of the stored LatLng. Each
 * instance owns one options object, so settings accumulate across calls.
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

public class BaiduMarkerResult implements RealResult, YDMarkerOptions {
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
		// The null test guards the field, but when the options object is present the result is
		// always a new, non-null wrapper, even if no icon has been set.
		return markerOptions == null ? null: new BaiduBitmapDescriptor(markerOptions.getIcon());
	}

	@Override
	public YDMarkerOptions icon(YDBitmapDescriptor icon) {
		if (icon != null) {
			// This cast accepts only BaiduBitmapDescriptor, and any other YDBitmapDescriptor
			// implementation throws ClassCastException. icons(), by contrast, only needs getReal()
			// to be a Baidu BitmapDescriptor.
			BaiduBitmapDescriptor baidu = (BaiduBitmapDescriptor)icon;
			markerOptions.icon(baidu.getReal());
		}
		return this;
	}

	@Override
	public YDMarkerOptions icons(ArrayList<YDBitmapDescriptor> ydDescriptors) {
		// A null list is ignored and leaves earlier icons in place.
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
		// Null means no icon list is stored; an empty stored list gives an empty result.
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
		// The point must be non-null and must unwrap to a Baidu LatLng.
		markerOptions.position((LatLng) point.getReal());
		return this;
	}

	@Override
	public YDLatLng getPosition() {
		// The stored position is dereferenced directly, so if getPosition() returns null this
		// throws NullPointerException.
		LatLng latLng = markerOptions.getPosition();
		return new YDLatLng(latLng.latitude, latLng.longitude);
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
		// Returns the options object itself, so settings made later through this builder still
		// reach it.
		return markerOptions;
	}

}
