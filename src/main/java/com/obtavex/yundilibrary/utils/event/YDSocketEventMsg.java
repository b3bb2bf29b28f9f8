/*
 * Mutable event carrying one socket message result. getNetResult returns obj, and requestOK
 * compares netStatus with OK, so a status that was never set counts as a failure.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * socket 收到的消息事件：opType 是操作类型（SocketApi 的 SOCKET_OPERATION_TYPE），obj 是解析出的对象
 */
public class YDSocketEventMsg {
    public int what;
    public int opType;
    public Object obj;
    public String repMsg;
    public YDNET_STATUS netStatus;

    public YDSocketEventMsg() {
    }

    public YDSocketEventMsg(int what, int opType, Object obj, String repMsg, YDNET_STATUS netStatus) {
        this.what = what;
        this.opType = opType;
        this.obj = obj;
        this.repMsg = repMsg;
        this.netStatus = netStatus;
    }

    public Object getNetResult() {
        return obj;
    }

    public boolean requestOK() {
        return netStatus == YDNET_STATUS.OK;
    }
}
