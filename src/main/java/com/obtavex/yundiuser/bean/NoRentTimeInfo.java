/*
 * Pairs a server time value with a list of NoRentTimeBean entries taken from the base bean
 * package.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.bean.NoRentTimeBean;
import java.util.List;

public class NoRentTimeInfo {

    /**
     * serviceTime : 1495522006000
     * notLeaseTimes : [{"notLeaseTimeId":"8","carId":"202","carOrderId":null,"startTime":"2017-05-23 00:26:46","endTime":"2017-06-25 12:00:00","createTime":"2017-05-23 00:26:46","updateTime":"2017-05-23 00:26:46"},{"notLeaseTimeId":"9","carId":"202","carOrderId":null,"startTime":"2017-05-23 00:26:46","endTime":"2017-07-02 12:00:00","createTime":"2017-05-23 00:26:46","updateTime":"2017-05-23 00:26:46"}]
     */

    private long serviceTime;
    /**
     * Null until setNotLeaseTimes runs. Sample entries show carOrderId as null, so code reading
     * each entry should expect that.
     */
    private List<NoRentTimeBean> notLeaseTimes;

    /**
     * Returned as a long, whereas ServiceTimeBean keeps the same key as a String.
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<NoRentTimeBean> getNotLeaseTimes() {
        return notLeaseTimes;
    }

    public void setNotLeaseTimes(List<NoRentTimeBean> notLeaseTimes) {
        this.notLeaseTimes = notLeaseTimes;
    }
}
