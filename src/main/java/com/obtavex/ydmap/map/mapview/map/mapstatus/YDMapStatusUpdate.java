package com.obtavex.ydmap.map.mapview.map.mapstatus;

import android.graphics.Point;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.YDLatLngBounds;

/**
 * {@link YDMapStatusUpdate} 的类用于描述地图状态将要发生的变化，<br>
 * 如平移到某一地理坐标或屏幕坐标、缩放、旋转、俯视角或缩放到某一个地理范围等
 */
public class YDMapStatusUpdate {

	/**
	 * 地图按级别缩放
	 */
	public float zoom = Integer.MIN_VALUE;

	/**
	 * 地图平移，用于给定地理坐标，将该地理坐标移动到屏幕中央
	 */
	public YDLatLng target;

	private double latitude = 0;

	private double longitude = 0;

	/**
	 * 地图平移，用于给定屏幕坐标，将该屏幕坐标对应的地理坐标移动到屏幕中央
	 */
	public Point targetScreen;

	/**
	 * 地图旋转角度
	 */
	public float rotate = Integer.MIN_VALUE;

	/**
	 * 俯视角
	 */
	public float overlook = Integer.MIN_VALUE;

	/**
	 * 地理范围
	 */
	public YDLatLngBounds bounds = null;

	/**
	 * With the no-argument constructor every float field starts at Integer.MIN_VALUE and every
	 * reference at null, so a reader can tell which changes were never set.
	 */
	public YDMapStatusUpdate() {

	}

	/**
	 * Only the bounds are stored; zoom, rotate and overlook keep the Integer.MIN_VALUE marker.
	 */
	public YDMapStatusUpdate(YDLatLngBounds bounds) {
		this.bounds = bounds;
	}

	/**
	 * 地图顺时针旋转角度
	 * 
	 * @param rotate
	 *            地图旋转角
	 * @return 当前对象
	 */
	public YDMapStatusUpdate rotate(float rotate) {
		// Setters return this so several changes can be chained on one update.
		this.rotate = rotate;
		return this;
	}

	/**
	 * 地图平移，用于给定地理坐标，将该地理坐标移动到屏幕中央
	 * 
	 * @param target
	 * @return 当前对象
	 */
	public YDMapStatusUpdate target(YDLatLng target) {
		this.target = target;
		return this;
	}

	/**
	 * 地图俯视角
	 * 
	 * @param overlook
	 *            俯视角
	 * @return 当前对象
	 */
	public YDMapStatusUpdate overlook(float overlook) {
		this.overlook = overlook;
		return this;
	}

	/**
	 * 设置地图的缩放级别
	 * 
	 * @param zoom
	 *            缩放级别
	 * @return 当前对象
	 */
	public YDMapStatusUpdate zoom(float zoom) {
		this.zoom = zoom;
		return this;
	}

	/**
	 * 地图平移，用于给定屏幕坐标，将该屏幕坐标对应的地理坐标移动到屏幕中央
	 * 
	 * @param targetScreen
	 * @return 当前对象
	 */
	public YDMapStatusUpdate targetScreen(Point targetScreen) {
		this.targetScreen = targetScreen;
		return this;
	}
}
