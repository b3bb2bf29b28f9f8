/*
 * Holds one line between a start and an end station: their names and int ids, lineId, merchantId,
 * status, and create and update times, all only stored and returned.
 */
package com.obtavex.user.ddt.bean;

public class DdtLineListBean {

    private String endStation;
    /**
     * createTime and updateTime stay as strings, and no date parsing happens in this class.
     */
    private String createTime;
    private int merchantId;
    /**
     * Station ids are ints here, so a missing id reads 0, which a caller cannot tell apart from a
     * real id of 0.
     */
    private int endStationId;
    private String startStation;
    private String updateTime;
    private int lineId;
    private int startStationId;
    /**
     * status is an int code with no mapping in this class.
     */
    private int status;

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(int endStationId) {
        this.endStationId = endStationId;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(int startStationId) {
        this.startStationId = startStationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
