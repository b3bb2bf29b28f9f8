/*
 * Reports device heading from the orientation sensor to one listener, skipping readings that
 * differ from the previous one by one degree or less. Set the listener, then call start() to
 * register and stop() to unregister; stop() needs start() to have run so that sensorManager is
 * set.
 */
package com.obtavex.yundiuser.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器
 */
public class MyOrientationListener implements SensorEventListener {
	private Context context;
	private SensorManager sensorManager;
	private Sensor sensor;
	private float lastAzimuth;
	private OnOrientationListener listener;

	public MyOrientationListener(Context context) {
		this.context = context;
	}

	public void start() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			// 获取方向传感的Sensor对象
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		}
		// With no orientation sensor on the device, sensor stays null, nothing is registered and
		// no callbacks arrive.
		if (sensor != null) {
			// 绑定方向传感器的监听器
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 判断是否是方向传感器的数据
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float x = event.values[SensorManager.DATA_X];// 水平方向转过的角度
			// lastAzimuth is updated on every reading, so slow turns can go unreported: from 10.0,
			// readings of 10.8 and then 11.5 each differ by under 1.0 and trigger no callback.
			if (Math.abs(x - lastAzimuth) > 1.0) {
				listener.onOrientationChanged(x);
			}
			lastAzimuth = x;
		}
	}

	public void setOnOrientationListener(OnOrientationListener listener) {

		this.listener = listener;
	}

	public interface OnOrientationListener {
		void onOrientationChanged(float x);
	}
}
