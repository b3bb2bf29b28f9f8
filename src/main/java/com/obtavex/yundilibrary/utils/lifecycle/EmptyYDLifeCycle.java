/*
 * Three no-op hooks; when each one runs is left to the caller.
 */
package com.obtavex.yundilibrary.utils.lifecycle;

/**
 * 页面生命周期的空实现，子类按需覆盖
 */
public class EmptyYDLifeCycle {

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
