/*
 * Builds YDBitmapDescriptor objects by calling the Baidu BitmapDescriptorFactory method of the
 * same name with the same argument and wrapping the result in a BaiduBitmapDescriptor. Each call
 * creates a new wrapper that the caller owns and can release through recycle.
 */
package com.obtavex.ydmap.map.mapview.overlay.Bitmap;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;

/**
 * Creates {@link YDBitmapDescriptor} objects backed by Baidu's BitmapDescriptorFactory: fromAsset(), fromAssetWithDpi(), fromBitmap(), fromFile(), fromResource(), fromPath() or fromView().
 */
public class BaiduBitmapDescriptorFactory implements
		YDBitmapDescriptorFactoryInterface {
	/**
	 * Every method is a one-line pass-through with no caching, so two calls with the same argument
	 * give two separate wrappers.
	 */
	@Override
	public YDBitmapDescriptor fromAsset(String assetName) {
		return new BaiduBitmapDescriptor(
				BitmapDescriptorFactory.fromAsset(assetName));
	}

	@Override
	public YDBitmapDescriptor fromAssetWithDpi(String assetName) {
		// Unlike fromAsset, this variant asks Baidu to take the screen density into account when
		// loading the asset image.
		return new BaiduBitmapDescriptor(
				BitmapDescriptorFactory.fromAssetWithDpi(assetName));
	}

	@Override
	public YDBitmapDescriptor fromBitmap(Bitmap image) {
		return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(image));
	}

	@Override
	public YDBitmapDescriptor fromFile(String path) {
		return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromFile(path));
	}

	@Override
	public YDBitmapDescriptor fromPath(String path) {
		return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromPath(path));
	}

	@Override
	public YDBitmapDescriptor fromResource(int drawableId) {
		return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromResource(drawableId));
	}

	@Override
	public YDBitmapDescriptor fromView(View view) {
		return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromView(view));
	}
}
