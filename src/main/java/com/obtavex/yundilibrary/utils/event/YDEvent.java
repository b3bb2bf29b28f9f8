/*
 * Mutable event holding an int code, two int arguments and an object; whatEquals tests only the
 * code, so arg1, arg2 and obj play no part in matching.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * 事件总线上的普通事件
 */
public class YDEvent {
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;

    public YDEvent() {
    }

    public YDEvent(int what, int arg1, int arg2, Object obj) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
    }

    public boolean whatEquals(int what) {
        return this.what == what;
    }
}
