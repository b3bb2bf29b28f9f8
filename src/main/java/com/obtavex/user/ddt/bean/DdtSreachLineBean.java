package com.obtavex.user.ddt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to a line search: the trips found and the server's current time.
 */
public class DdtSreachLineBean implements Serializable {

    /**
     * Stays null unless set, so check before iterating.
     */
    private List<DdtFrequencysBean> frequencys;
    /**
     * Server time, not device time. Check its unit before comparing it with a departure's millis.
     */
    private long nowTimestamp;

    public List<DdtFrequencysBean> getFrequencys() {
        return frequencys;
    }

    public void setFrequencys(List<DdtFrequencysBean> frequencys) {
        this.frequencys = frequencys;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }
}

