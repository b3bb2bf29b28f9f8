/*
 * Keeps open activities in one static stack, reached through the lazily created singleton from
 * getAppManager; the top is the last one added. The finish methods remove a page and also finish
 * it, unless it is already finishing.
 */
package com.obtavex.yundilibrary.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：BaseLibActivity 创建时入栈、销毁时出栈
 */
public class ActivityManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 页面销毁时移出栈（不结束它）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）页面，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前页面
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束某个类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the stack mid-loop, which would
        // otherwise throw ConcurrentModificationException. Matching is by exact class, so
        // subclasses stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The isFinishing check avoids calling finish a second time on a page that is already
            // closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：结束所有页面并结束进程
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            // Kills this process once every page has been asked to finish; exceptions are printed,
            // not thrown.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
