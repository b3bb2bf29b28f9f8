/*
 * Wraps a Baidu BitmapDescriptor so shared code can hold it, release it and hand it back to Baidu
 * calls.
 */
package com.obtavex.ydmap.map.mapview.overlay.Bitmap;

import com.baidu.mapapi.map.BitmapDescriptor;

public class BaiduBitmapDescriptor implements YDBitmapDescriptor {
	BitmapDescriptor bitmapDescriptor;

	public BaiduBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
		this.bitmapDescriptor = bitmapDescriptor;
	}

	@Override
	public void recycle() {
		// Clearing the field after recycling makes a second recycle a no-op, and getReal then
		// returns null.
		if (bitmapDescriptor != null) {
			bitmapDescriptor.recycle();
			bitmapDescriptor=null;
		}
	}

	@Override
	public BitmapDescriptor getReal() {
		return bitmapDescriptor;
	}

}
