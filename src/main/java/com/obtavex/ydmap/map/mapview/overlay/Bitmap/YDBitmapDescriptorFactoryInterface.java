package com.obtavex.ydmap.map.mapview.overlay.Bitmap;

import android.graphics.Bitmap;
import android.view.View;

/**
 * BitmapDescriptorFactory工厂方法，用于调用各个函数生成BitmapDescriptor对象. 
 * 
 * 
 */
public abstract interface YDBitmapDescriptorFactoryInterface {

    /**
     * Returns a new BitmapDescriptor object for a marker.
     * @param assetName
     *            Path to an image in the assets.
     * @return A BitmapDescriptor object used in addOverlay(android.view.View) or updating a marker.
     */

    public YDBitmapDescriptor fromAsset(String assetName);

    /**
     * Returns a new BitmapDescriptor object for a marker from an asset, taking the density into account.
     * @param assetName 
     *            Path to an image in the assets.
     * @return A BitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker.
     */

    public YDBitmapDescriptor fromAssetWithDpi(String assetName);

    /**
     * Returns a new BitmapDescriptor object for a marker, given a bitmap.
     * 
     * @param image
     *            A Bitmap used to create the BitmapDescriptor object for the
     *            marker.
     * @return A BitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker.
     */

    public YDBitmapDescriptor fromBitmap(Bitmap image);

    /**
     * Returns a new BitmapDescriptor object for a marker, given a file.
     * 
     * @param path
     *            The complete path of the marker. 
     * @return A BitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker.
     */

    public YDBitmapDescriptor fromFile(String path);

    /**
     * Returns a new BitmapDescriptor object for a marker, given a file.
     * 
     * @param path
     *            The file path of the marker. 
     * @return A BitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker.
     */

    public YDBitmapDescriptor fromPath(String path);

    /**
     * Returns a new YDBitmapDescriptor object for a marker from a drawable resource. 
     * 
     * @param resourceId
     *            The drawable resource id (for example, R.drawable.icon).
     * @return A YDBitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker. 
     */

    public YDBitmapDescriptor fromResource(int resourceId);

    /** 
     * Returns a new YDBitmapDescriptor object for a marker from a view. 
     * 
     * @param view A view used to create the BitmapDescriptor object for the
     *            marker.
     * @return  A YDBitmapDescriptor object for use in addOverlay(android.view.View) or updating a marker. 
     */

    public YDBitmapDescriptor fromView(android.view.View view);
}
