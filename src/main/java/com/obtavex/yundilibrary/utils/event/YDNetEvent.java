/*
 * Mutable holder for one network request's outcome, delivered as an event. A listener picks out
 * its own result with whatEqual and checks for success with requestOK before reading getNetResult.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * 网络请求结果事件：what 是发出的请求对象，obj 是解析出的业务对象
 */
public class YDNetEvent {
    public Object what;
    public int arg1;
    public int arg2;
    public Object obj;
    public YDNET_STATUS ydNetStatus;
    public Object context;
    /**
     * 给用户看的信息
     */
    public String repMsg;
    /**
     * 服务器返回的原始信息
     */
    public String orgMsg;

    public YDNetEvent() {
    }

    public YDNetEvent(Object what, int arg1, int arg2, Object obj, YDNET_STATUS ydNetStatus, Object context, String repMsg, String orgMsg) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
        this.ydNetStatus = ydNetStatus;
        this.context = context;
        this.repMsg = repMsg;
        this.orgMsg = orgMsg;
    }

    /**
     * 是否是这个请求的结果
     */
    public boolean whatEqual(Object request) {
        // Matches by reference identity, not equals(). An event whose what is null never matches,
        // not even a null request.
        return what != null && what == request;
    }

    public Object getNetResult() {
        return obj;
    }

    public boolean requestOK() {
        return ydNetStatus == YDNET_STATUS.OK;
    }
}
