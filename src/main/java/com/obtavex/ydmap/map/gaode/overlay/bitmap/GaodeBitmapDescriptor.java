/*
 * Holds one AMap BitmapDescriptor for the map-neutral icon API. recycle frees it once and clears
 * the field, so later getReal calls return null and a second recycle does nothing.
 */
package com.obtavex.ydmap.map.gaode.overlay.bitmap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

/**
 * 高德 图标, wrapping an AMap BitmapDescriptor as BaiduBitmapDescriptor wraps Baidu's.
 */
public class GaodeBitmapDescriptor implements YDBitmapDescriptor {
    BitmapDescriptor bitmapDescriptor;

    public GaodeBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    @Override
    public void recycle() {
        if (bitmapDescriptor != null) {
            bitmapDescriptor.recycle();
            bitmapDescriptor = null;
        }
    }

    @Override
    public BitmapDescriptor getReal() {
        return bitmapDescriptor;
    }
}
