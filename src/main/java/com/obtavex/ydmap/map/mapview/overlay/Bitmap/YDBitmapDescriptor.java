package com.obtavex.ydmap.map.mapview.overlay.Bitmap;

import com.obtavex.ydmap.map.mapview.RealResult;

/**
 * getReal() on an implementation returns the platform bitmap descriptor for the active map type.
 */
public interface YDBitmapDescriptor  extends RealResult {
	/**
	 * Releases the resources used by this object.
	 * <p />
	 */
	public void recycle();
}
