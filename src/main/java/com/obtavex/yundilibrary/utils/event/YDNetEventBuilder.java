/*
 * Fluent builder for YDNetEvent. Each setter stores one field and returns the same builder, so
 * calls can be chained in any order. createYDNetEvent then passes all eight fields to the
 * constructor.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * 建造者模式
 */
public class YDNetEventBuilder {
    private Object what;
    private int arg1;
    private int arg2;
    private Object obj;
    private YDNET_STATUS ydNetStatus;
    private Object context;
    private String repMsg;
    private String orgMsg;

    public YDNetEventBuilder what(Object what) {
        this.what = what;
        return this;
    }

    public YDNetEventBuilder arg1(int arg1) {
        this.arg1 = arg1;
        return this;
    }

    public YDNetEventBuilder arg2(int arg2) {
        this.arg2 = arg2;
        return this;
    }

    public YDNetEventBuilder obj(Object obj) {
        this.obj = obj;
        return this;
    }

    public YDNetEventBuilder ydNetStatus(YDNET_STATUS ydNetStatus) {
        this.ydNetStatus = ydNetStatus;
        return this;
    }

    public YDNetEventBuilder context(Object context) {
        this.context = context;
        return this;
    }

    public YDNetEventBuilder repMsg(String repMsg) {
        this.repMsg = repMsg;
        return this;
    }

    public YDNetEventBuilder orgMsg(String orgMsg) {
        this.orgMsg = orgMsg;
        return this;
    }

    /**
     * Fields never set keep Java defaults: null for the objects and the status, 0 for arg1 and
     * arg2, so requestOK is false when no status was given. The builder can be reused, and a later
     * build sees every earlier value.
     */
    public YDNetEvent createYDNetEvent() {
        return new YDNetEvent(what, arg1, arg2, obj, ydNetStatus, context, repMsg, orgMsg);
    }
}
