// Stand-in for Baidu's BitmapDescriptorFactory.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap b) { return new BitmapDescriptor(b, 0); }
    /**
     * Keeps only the id and decodes nothing, whereas the library loads the resource's image.
     */
    public static BitmapDescriptor fromResource(int id) { return new BitmapDescriptor(null, id); }
    public static BitmapDescriptor fromPath(String path) { return new BitmapDescriptor(BitmapFactory.decodeFile(path), 0); }
    public static BitmapDescriptor fromFile(String name) { return fromPath(name); }
    public static BitmapDescriptor fromAssetWithDpi(String name) { return fromAsset(name); }

    public static BitmapDescriptor fromAsset(String name) {
        return fromBitmap(com.amap.api.maps.model.BitmapDescriptorFactory.fromAsset(name).getBitmap());
    }

    public static BitmapDescriptor fromView(View view) {
        return fromBitmap(com.amap.api.maps.model.BitmapDescriptorFactory.fromView(view).getBitmap());
    }
}
