/*
 * Looks up app resources through the Resources of whatever activity ActivityManager reports as
 * current, so every call needs a current activity to exist.
 */
package com.obtavex.user.base.utils;

import android.graphics.drawable.Drawable;

import com.obtavex.yundilibrary.utils.ActivityManager;

/**
 * 获取资源
 */
public class ResUtil {
    public static String getString(int resID){
       return ActivityManager.getAppManager().currentActivity().getResources().getString(resID);
    }
    public static int getColor(int resID){
       return ActivityManager.getAppManager().currentActivity().getResources().getColor(resID);
    }
    public static String[] getStringArray(int resID){
        return ActivityManager.getAppManager().currentActivity().getResources().getStringArray(resID);
    }
    public static int getSize(int resID){
        return ActivityManager.getAppManager().currentActivity().getResources().getDimensionPixelOffset(resID);
    }
    /**
     * getDimensionPixelOffset truncates to an int, so this float never has a fractional part. A
     * dimension of 10.6 pixels returns 10.0.
     */
    public static float getSizeFloat(int resID){
        return ActivityManager.getAppManager().currentActivity().getResources().getDimensionPixelOffset(resID);
    }
    public static Drawable getDrawable(int resID){
        return ActivityManager.getAppManager().currentActivity().getResources().getDrawable(resID);
    }
}
