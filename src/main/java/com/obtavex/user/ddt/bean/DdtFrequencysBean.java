/*
 * Holds one scheduled run of a line: stations with their ids, departTime, frequencyNo, three
 * prices, estimates, ticketOverplus, status and a nowTimestamp. Values are stored and returned
 * unchanged, and nothing here derives one field from another.
 */
package com.obtavex.user.ddt.bean;

public class DdtFrequencysBean {

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * originalPrice is a float while lowestPrice and curLowestPrice are strings. Working out the
     * difference between, say, 30 and "25" therefore needs Float.parseFloat on the string before
     * subtracting.
     */
    private float originalPrice;
    private String remark;
    private String carModel;
    private int frequencyCarId;
    /**
     * orderType and status are int codes with no mapping in this class, and both read 0 when
     * unset.
     */
    private int orderType;
    private String curLowestPrice;
    private String endStation;
    private String lowestPrice;
    /**
     * estimateTime and estimateMileage are text with no enforced unit or number format. A caller
     * that parses them as floats must handle empty or non-numeric values.
     */
    private String estimateTime;
    private String estimateMileage;
    private String departTime;
    /**
     * lineId is an int, the same type DdtLineListBean uses for lineId.
     */
    private int lineId;
    private int ticketOverplus;
    /**
     * startStationId and endStationId are Strings here but ints in DdtLineListBean, so matching a
     * run to a line's stations needs a conversion.
     */
    private String endStationId;
    private String frequencyNo;
    private String startStation;
    /**
     * frequencyId is a String here, while DdtFrequencyCarInfo stores frequencyId as an int.
     */
    private String frequencyId;
    private String startStationId;
    private int status;
    /**
     * nowTimestamp is a long that reads 0 when not set. Its unit is not stated in this class.
     */
    private long nowTimestamp;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public int getFrequencyCarId() {
        return frequencyCarId;
    }

    public void setFrequencyCarId(int frequencyCarId) {
        this.frequencyCarId = frequencyCarId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCurLowestPrice() {
        return curLowestPrice;
    }

    public void setCurLowestPrice(String curLowestPrice) {
        this.curLowestPrice = curLowestPrice;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getEstimateMileage() {
        return estimateMileage;
    }

    public void setEstimateMileage(String estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getTicketOverplus() {
        return ticketOverplus;
    }

    public void setTicketOverplus(int ticketOverplus) {
        this.ticketOverplus = ticketOverplus;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public String getFrequencyNo() {
        return frequencyNo;
    }

    public void setFrequencyNo(String frequencyNo) {
        this.frequencyNo = frequencyNo;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }
}
