/*
 * Holds what is needed to show an info window: the view, its position, a vertical offset, a click
 * listener and the marker it belongs to. All fields are public and are set in one constructor.
 * destroy() clears each of them so the window no longer holds the view, listener or marker.
 */
package com.obtavex.ydmap.map.mapview.overlay.infowindow;

import android.view.View;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnYDInfoWindowClickListener;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;

public class YDInfoWindow implements YDMapLifeCycle {
	public View view;
	public YDLatLng position;
	public int yOffset;
	public OnYDInfoWindowClickListener onYDInfoWindowClickListener;
	public YDMarker ydMarker;
	
	public YDInfoWindow(View view, YDLatLng position, int yOffset,
			OnYDInfoWindowClickListener onYDInfoWindowClickListener, YDMarker ydMarker) {
		super();
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
		this.onYDInfoWindowClickListener = onYDInfoWindowClickListener;
		this.ydMarker = ydMarker;
	}

	@Override
	public void destroy() {
		view = null;
		position = null;
		yOffset = 0;
		onYDInfoWindowClickListener = null;
		ydMarker = null;
	}
	
}
