/*
 * Event that carries a DDTNET_STATUS beside the message fields it sets, and reports success by
 * comparing that status's code.
 */
package com.obtavex.yundilibrary.utils.event;

public class DDTNetEvent extends YDNetEvent {

    public DDTNET_STATUS netStatus;

    public DDTNetEvent() {
    }

    public DDTNetEvent(Object what, int arg1, int arg2, Object obj, DDTNET_STATUS netStatus, Object context, String repMsg, String orgMsg) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
        this.netStatus = netStatus;
        this.context = context;
        this.repMsg = repMsg;
        this.orgMsg = orgMsg;
    }

    /**
     * True only when netStatus has code 10000. netStatus must be set first: after the no-argument
     * constructor it is null, and this call would throw NullPointerException.
     */
    @Override
    public boolean requestOK() {
        return DDTNET_STATUS.SUCCESS.getCode() == netStatus.getCode();
    }
}
