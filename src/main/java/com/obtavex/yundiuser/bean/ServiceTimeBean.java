/*
 * Wraps a single serviceTime value kept as text; NoRentTimeInfo holds the same key as a long.
 */
package com.obtavex.yundiuser.bean;

public class ServiceTimeBean {

    /**
     * serviceTime : 1495522006000
     */

    private String serviceTime;

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
