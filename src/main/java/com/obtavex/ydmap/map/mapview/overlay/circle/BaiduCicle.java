/*
 * Adapts a Baidu Circle overlay to YDCircle, converting centers and strokes between YDLatLng or
 * YDStroke and the Baidu types. Every method checks for a null circle first, so a wrapper built
 * from null acts as an empty circle: getters return null, 0 or false and setters do nothing.
 */
package com.obtavex.ydmap.map.mapview.overlay.circle;

import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;

public class BaiduCicle implements YDCircle {
	Circle circle;

	/**
	 * The overlay must be a Baidu Circle or null; any other overlay type fails this cast.
	 */
	public BaiduCicle(Overlay overlay) {
		circle = (Circle) overlay;
	}

	@Override
	public YDLatLng getCenter() {
		return circle == null ? null : new YDLatLng(circle.getCenter());
	}

	@Override
	public int getFillColor() {
		return circle == null ? 0 : circle.getFillColor();
	}

	@Override
	public int getRadius() {
		return circle == null ? 0 : circle.getRadius();
	}

	@Override
	public YDStroke getYDStroke() {
		return circle == null ? null : new YDStroke(circle.getStroke());
	}

	@Override
	public void setCenter(YDLatLng center) {
		if (circle != null && center != null) {
			// The center must wrap a Baidu LatLng for this cast; a null center is ignored.
			circle.setCenter((LatLng) center.getReal());
		}
	}

	@Override
	public void setFillColor(int color) {
		if (circle != null) {
			circle.setFillColor(color);
		}
	}

	@Override
	public void setRadius(int radius) {
		if (circle != null) {
			circle.setRadius(radius);
		}
	}

	@Override
	public void setYDStroke(YDStroke stroke) {
		if (circle != null) {
			// The stroke must wrap a Baidu Stroke for this cast.
			circle.setStroke((Stroke) stroke.getReal());
		}
	}

	@Override
	public boolean isVisible() {
		return circle == null ? false : circle.isVisible();
	}

	@Override
	public void setVisible(boolean isVisible) {
		if (circle != null) {
			circle.setVisible(isVisible);
		}
	}

	@Override
	public int getZIndex() {
		return circle == null ? 0 : circle.getZIndex();
	}

	@Override
	public void setZIndex(int zIndex) {
		if (circle != null) {
			circle.setZIndex(zIndex);
		}
	}

	@Override
	public void remove() {
		if (circle != null) {
			circle.remove();
		}
	}
}
