/*
 * Contract for a polyline already placed on the map. It adds access to color, points, width,
 * dotted-line style and focus on top of the general overlay operations.
 */
package com.obtavex.ydmap.map.mapview.overlay.line;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;

import java.util.List;

public interface YDPolyline extends YDOverlay{
	int getColor();
	List<YDLatLng> getPoints();
	int getWidth();
	void setColor(int color);
	void setDottedLine(boolean setDottedLine);
	void setFocus(boolean isHaloPolyline);
	boolean isDottedLine();
	void setPoints(List<YDLatLng> points);
	void setWidth(int width);
	boolean isFocus();
}
