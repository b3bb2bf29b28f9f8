// Stand-in for Gaode's BitmapDescriptorFactory: makes marker icons from bitmaps, files, assets,
// resources and views.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Keeps only the id, so getBitmap gives null, unlike Gaode, which loads the image.
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromPath(String path) {
        return new BitmapDescriptor(BitmapFactory.decodeFile(path), 0);
    }

    public static BitmapDescriptor fromFile(String fileName) {
        return fromPath(fileName);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        // Reads from the class path under /assets/, not the app's assets.
        return new BitmapDescriptor(BitmapFactory.decodeStream(
                BitmapDescriptorFactory.class.getResourceAsStream("/assets/" + assetName)), 0);
    }

    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap, 0);
    }
}
