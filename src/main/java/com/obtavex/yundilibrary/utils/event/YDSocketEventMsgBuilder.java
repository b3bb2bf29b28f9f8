/*
 * Fluent builder for YDSocketEventMsg. Each setter stores one field and returns this, and
 * createYDSocketEventMsg passes all five fields into the constructor.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * 建造者模式
 */
public class YDSocketEventMsgBuilder {
    private int what;
    private int opType;
    private Object obj;
    private String repMsg;
    private YDNET_STATUS netStatus;

    public YDSocketEventMsgBuilder what(int what) {
        this.what = what;
        return this;
    }

    public YDSocketEventMsgBuilder opType(int opType) {
        this.opType = opType;
        return this;
    }

    public YDSocketEventMsgBuilder obj(Object obj) {
        this.obj = obj;
        return this;
    }

    public YDSocketEventMsgBuilder repMsg(String repMsg) {
        this.repMsg = repMsg;
        return this;
    }

    public YDSocketEventMsgBuilder netStatus(YDNET_STATUS netStatus) {
        this.netStatus = netStatus;
        return this;
    }

    /**
     * Fields never set stay 0 or null, so a message built without netStatus reports requestOK as
     * false.
     */
    public YDSocketEventMsg createYDSocketEventMsg() {
        return new YDSocketEventMsg(what, opType, obj, repMsg, netStatus);
    }
}
