/*
 * Wraps a Baidu Marker that is already on the map behind YDMarker, translating icons and positions
 * between the YD wrappers and Baidu types. Unlike the polyline wrapper, most methods call the
 * marker without a null check. The wrapper must therefore be built from a non-null Marker; only
 * getIcons tests for a missing one.
 */
package com.obtavex.ydmap.map.mapview.overlay.marker;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

import java.util.ArrayList;

public class BaiduMarker implements YDMarker{
	Marker marker;

	public BaiduMarker(Overlay overlay) {
		// The cast fails with ClassCastException for any Overlay that isn't a Baidu Marker.
		marker = (Marker) overlay;
	}

	@Override
	public void setIcon(YDBitmapDescriptor icon) {
		// A null icon leaves the current one unchanged; a non-null one must wrap a Baidu
		// BitmapDescriptor.
		if(icon != null) marker.setIcon((BitmapDescriptor) icon.getReal());
	}
	
	@Override
	public YDBitmapDescriptor getIcon() {
		// A new wrapper is made on every call, so two calls return different objects over the same
		// descriptor.
		return new BaiduBitmapDescriptor(marker.getIcon());
	}

	@Override
	public void setIcons(ArrayList<YDBitmapDescriptor> icons) {
		// A null list is ignored. Otherwise each wrapper is unwrapped in turn, so the Baidu list
		// keeps the given order.
		if(icons != null) {
			ArrayList<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
			for (YDBitmapDescriptor descriptor : icons) {
				bitmapDescriptors.add((BitmapDescriptor) descriptor.getReal());
			}
			marker.setIcons(bitmapDescriptors);
		}
		
	}

	@Override
	public ArrayList<YDBitmapDescriptor> getIcons() {
		// Returns null, not an empty list, when the marker or its icon list is absent.
		if(marker == null || marker.getIcons() == null) return null;
		ArrayList<YDBitmapDescriptor> descriptors = new ArrayList<YDBitmapDescriptor>();
		for (BitmapDescriptor descriptor : marker.getIcons()) {
			descriptors.add(new BaiduBitmapDescriptor(descriptor));
		}
		return descriptors;
	}

	@Override
	public void setPeriod(int i) {
		marker.setPeriod(i);
	}

	@Override
	public void setAlpha(float alpha) {
		marker.setAlpha(alpha);
	}

	@Override
	public float getAlpha() {
		return marker.getAlpha();
	}

	@Override
	public int getPeriod() {
		return marker.getPeriod();
	}

	@Override
	public void setToTop() {
		marker.setToTop();
	}

	@Override
	public void setPosition(YDLatLng point) {
		// The point must be non-null, and its getReal() must be a Baidu LatLng.
		marker.setPosition((LatLng)point.getReal());
	}

	@Override
	public YDLatLng getPosition() {
		// A fresh YDLatLng is built from the coordinates, so changing it does not move the marker.
		LatLng latLng = marker.getPosition();
		return new YDLatLng(latLng.latitude, latLng.longitude);
	}

	@Override
	public void setPerspective(boolean perspective) {
		marker.setPerspective(perspective);
	}

	@Override
	public boolean isPerspective() {
		return marker.isPerspective();
	}

	@Override
	public void setDraggable(boolean draggable) {
		marker.setDraggable(draggable);
	}

	@Override
	public boolean isDraggable() {
		return marker.isDraggable();
	}

	@Override
	public boolean isFlat() {
		return marker.isFlat();
	}

	@Override
	public void setFlat(boolean flat) {
		marker.setFlat(flat);
	}

	@Override
	public void setAnchor(float x, float y) {
		marker.setAnchor(x, y);
	}

	@Override
	public float getAnchorX() {
		return marker.getAnchorX();
	}

	@Override
	public float getAnchorY() {
		return marker.getAnchorY();
	}

	@Override
	public void setRotate(float rotate) {
		marker.setRotate(rotate);
	}

	@Override
	public float getRotate() {
		return marker.getRotate();
	}

	@Override
	public void setTitle(String title) {
		marker.setTitle(title);
	}

	@Override
	public String getTitle() {
		return marker.getTitle();
	}

	@Override
	public boolean isVisible() {
		return marker.isVisible();
	}

	@Override
	public void setVisible(boolean visible) {
		marker.setVisible(visible);
	}

	@Override
	public int getZIndex() {
		return marker.getZIndex();
	}

	@Override
	public void setZIndex(int zIndex) {
		marker.setZIndex(zIndex);
	}

	@Override
	public void remove() {
		marker.remove();
	}

}
