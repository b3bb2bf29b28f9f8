package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 服务器时间.
 */
public class ServerTimeBean implements Serializable {

    /**
     * In milliseconds. Compare it with System.currentTimeMillis() only if both count from the same
     * epoch.
     */
    private long currTime; // 毫秒

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

}
