/*
 * Holds one route record as a plain mutable object: start and end city ids and names, start and
 * end station ids and names, a route id, a merchant id, a status flag, and creation and update
 * times. It has no logic, so each getter returns the field exactly as last set. Unset int fields
 * read as 0 and unset String fields read as null.
 */
package com.obtavex.user.ddt.bean;

public class HistoricalLineBean {

    /**
     * endCityid : 终点城市ID
     * endStation : 终点站名称
     * lineId : 路线ID
     * updateTime
     * startCityName
     * endCityName
     * createTime
     * merchantId : 商户ID
     * startCityId : 起点城市ID
     * endStationId : 终点站ID
     * startStation : 起点站名称
     * startStationId : 起点站ID
     * status : 是否有效（0：无效；1：有效）
     */

    private int endCityId;
    private String endStation;
    private int lineId;
    /**
     * Times are kept as plain strings with no parsing or format check, so whatever text is
     * supplied is stored unchanged.
     */
    private String updateTime;
    private String startCityName;
    private String endCityName;
    private String createTime;
    private int merchantId;
    private int startCityId;
    private int endStationId;
    private String startStation;
    private int startStationId;
    /**
     * Stored as a raw int; the setter accepts any value, not only the two listed in the field
     * notes above.
     */
    private int status;

    /**
     * The accessor pair spells the property endCityid with a lower-case i while the field is
     * endCityId, so tools that map by getter and setter names see endCityid and tools that map by
     * field name see endCityId.
     */
    public int getEndCityid() {
        return endCityId;
    }

    public void setEndCityid(int endCityid) {
        this.endCityId = endCityid;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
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

    public int getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(int startCityId) {
        this.startCityId = startCityId;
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
