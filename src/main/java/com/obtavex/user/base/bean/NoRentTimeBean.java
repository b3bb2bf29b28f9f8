/*
 * Holds one time-window record tied to a car, with an optional order id, start and end times, and
 * creation and update timestamps. Every value is kept as a string, including the numeric ids, and
 * passes through plain getters and setters that do no checks or conversion.
 */
package com.obtavex.user.base.bean;

public class NoRentTimeBean {

    /**
     * notLeaseTimeId : 8
     * carId : 202
     * carOrderId : null
     * startTime : 2017-05-23 00:26:46
     * endTime : 2017-06-25 12:00:00
     * createTime : 2017-05-23 00:26:46
     * updateTime : 2017-05-23 00:26:46
     */

    private String notLeaseTimeId;
    private String carId;
    /**
     * This id can be null, as the sample shows, so callers must check it before use.
     */
    private String carOrderId;
    /**
     * startTime and endTime use the "yyyy-MM-dd HH:mm:ss" text shown in the sample and must be
     * parsed before comparing.
     */
    private String startTime;
    /**
     * endTime uses the same text format as startTime, and nothing here checks that it falls after
     * startTime.
     */
    private String endTime;
    private String createTime;
    private String updateTime;

    public String getNotLeaseTimeId() {
        return notLeaseTimeId;
    }

    public void setNotLeaseTimeId(String notLeaseTimeId) {
        this.notLeaseTimeId = notLeaseTimeId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * updateTime is never set automatically, so callers must supply the string.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
