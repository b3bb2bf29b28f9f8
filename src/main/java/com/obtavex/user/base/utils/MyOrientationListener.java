/*
 * Reports the device heading from the orientation sensor to a single callback. start() looks up
 * the sensor and registers at UI rate, and stop() unregisters it. Each reading forwards
 * event.values[0] only when it differs from the previous reading by more than one degree.
 */
package com.obtavex.user.base.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 *传感器的角度监听
 *  用来确定设备的方向,
 *  传感器检测的方向360度
 *  设备自带的传感器
 */
public class MyOrientationListener implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    private  Sensor sensor;//传感器检测

    private OnOrientationListener orientationListener;//回调接口，按照惯例回传一些值
    private float lastOrientation ;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    /**
     * 启动传感器
     */
    public void start() {
        // If the service or the orientation sensor is missing, nothing is registered and no
        // readings arrive.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            //获取系统的里面的方向传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (sensor != null) {
            sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_UI);//第一个：监听器，第二个：系统的传感器SENSOR，第三个参数是速度，

        }
    }

    /**
     * 停止传感器
     */
    public  void  stop() {
        // sensorManager is assigned only in start(), so start() must run before this.
        sensorManager.unregisterListener(this);//解除绑定监听传感器,尽量写上，不然在某些手机不释放资源
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];//x轴拿到的方向
            // lastOrientation is updated on every event, so slow drift never gets through.
            // Example: readings 90, 90.8 and 91.6 each differ from the last by 0.8 and none are
            // reported, while a jump from 90 to 91.5 is reported.
            if (Math.abs(x - lastOrientation) > 1.0) {//简单的过滤器
                // Called without a null check, so the listener must be set before start() delivers
                // readings.
                orientationListener.onOrientationChanged(x);
            }
            lastOrientation = x;
        }
    }
    public void  setOnOrientationListener(OnOrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }
    public interface OnOrientationListener{
        void  onOrientationChanged(float x);
    };
}
