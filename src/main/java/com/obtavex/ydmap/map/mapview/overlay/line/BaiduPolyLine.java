/*
 * Wraps a Baidu Polyline that is already on the map and exposes it through YDPolyline. Every
 * method first checks that the wrapped line is present. If it is not, setters do nothing and
 * getters fall back to 0, false or null, so a wrapper built from a null overlay behaves as an
 * empty, invisible line.
 */
package com.obtavex.ydmap.map.mapview.overlay.line;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduPolyLine implements YDPolyline{
	Polyline polyline;

	public BaiduPolyLine(Overlay overlay) {
		// The cast requires a Baidu Polyline: a different Overlay subtype throws
		// ClassCastException here, while null is accepted.
		polyline = (Polyline) overlay;
	}

	@Override
	public int getColor() {
		return polyline == null ? 0: polyline.getColor();
	}

	@Override
	public List<YDLatLng> getPoints() {
		if(polyline == null) return null;
		List<LatLng> oldPoints = polyline.getPoints();
		ArrayList<YDLatLng> newPoints = new ArrayList<YDLatLng>();
		// Each Baidu point is copied into a new YDLatLng from its latitude and longitude, so
		// changes to the returned list don't touch the line.
		for (LatLng point : oldPoints) {
			newPoints.add(new YDLatLng(point.latitude, point.longitude));
		}
		return newPoints;
	}

	@Override
	public int getWidth() {
		return polyline == null ? 0: polyline.getWidth();
	}
	
	@Override
	public void setColor(int color) {
		if(polyline != null) polyline.setColor(color);
	}

	@Override
	public void setDottedLine(boolean setDottedLine) {
		if(polyline != null) polyline.setDottedLine(setDottedLine);
	}

	@Override
	public void setFocus(boolean isFocus) {
		if(polyline != null) polyline.setFocus(isFocus);
	}
	
	@Override
	public boolean isFocus() {
		return polyline == null ? false: polyline.isFocus();
	}

	@Override
	public boolean isDottedLine() {
		return polyline == null ? false: polyline.isDottedLine();
	}

	@Override
	public void setPoints(List<YDLatLng> points) {
		if(polyline != null) {
			ArrayList<LatLng> pts = new ArrayList<LatLng>();
			// Once the line is present, the list must be non-null because the loop iterates it
			// directly. Each point is rebuilt as a Baidu LatLng from its coordinates rather than
			// through getReal().
			for (YDLatLng point : points) {
				pts.add(new LatLng(point.latitude, point.longitude));
			}
			polyline.setPoints(pts);
		}
	}

	@Override
	public void setWidth(int width) {
		if(polyline != null) polyline.setWidth(width);
	}

	@Override
	public boolean isVisible() {
		return polyline == null ? false: polyline.isVisible();
	}

	@Override
	public void setVisible(boolean visible) {
		if(polyline != null) polyline.setVisible(visible);
	}

	@Override
	public int getZIndex() {
		return polyline == null ? 0: polyline.getZIndex();
	}

	@Override
	public void setZIndex(int zIndex) {
		if(polyline != null) polyline.setZIndex(zIndex);
	}

	@Override
	public void remove() {
		if(polyline != null) polyline.remove();
	}

}
