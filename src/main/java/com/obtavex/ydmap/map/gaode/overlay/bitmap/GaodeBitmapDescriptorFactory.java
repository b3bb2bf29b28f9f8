/*
 * Creates icons for the Gaode map. Each method passes its argument straight to AMap's static
 * BitmapDescriptorFactory and wraps the result in a new GaodeBitmapDescriptor, so callers only see
 * the map-neutral type. If AMap returns null, the wrapper is still built and its getReal() gives
 * null, so check that rather than the returned object.
 */
package com.obtavex.ydmap.map.gaode.overlay.bitmap;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryInterface;

/**
 * 高德 图标工厂: each method wraps the AMap factory result in a new GaodeBitmapDescriptor.
 */
public class GaodeBitmapDescriptorFactory implements YDBitmapDescriptorFactoryInterface {
    @Override
    public YDBitmapDescriptor fromAsset(String assetName) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromAsset(assetName));
    }

    /**
     * Gaode has no dpi variant; the asset is loaded as it is.
     */
    @Override
    public YDBitmapDescriptor fromAssetWithDpi(String assetName) {
        // Makes the same call as fromAsset, so both give the same kind of icon for a given asset
        // name.
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromAsset(assetName));
    }

    @Override
    public YDBitmapDescriptor fromBitmap(Bitmap image) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(image));
    }

    @Override
    public YDBitmapDescriptor fromFile(String path) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromFile(path));
    }

    @Override
    public YDBitmapDescriptor fromPath(String path) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromPath(path));
    }

    /**
     * resourceId is an Android resource id handed to AMap unchanged.
     */
    @Override
    public YDBitmapDescriptor fromResource(int resourceId) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromResource(resourceId));
    }

    @Override
    public YDBitmapDescriptor fromView(View view) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromView(view));
    }
}
