/*
 * Serializable order summary written as a plain bean. Private fields hold the order, driver,
 * route, price, reply and payment data, each with a getter and a setter and no logic between them.
 * All fields except category are strings, so callers parse values before doing arithmetic or
 * comparisons. The accessors are not in field order, but each one reads or writes only its own
 * field.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;

public class SpecialCarInfo implements Serializable {

    /**
     * Kept as a String here, while SpecialCarInfoDetail.OrderBean holds the same-named id as a
     * long, so copying between the two beans needs parsing.
     */
    private String scoId;

    private String orderNo;

    private String driverId;

    private String driverName;

    private String driverMobile;

    private String getonAddress;

    private String getoffAddress;

    /**
     * A String here but an int in SpecialCarInfoDetail.OrderBean, so values moving between the two
     * beans need conversion.
     */
    private String carLevel;

    /**
     * Amounts are strings, so sums or comparisons need parsing first. A null or non-numeric value
     * fails at that parse step, not when it is set.
     */
    private String estimateMoney;

    private String actualMoney;

    /**
     * The only non-string field in the class, defaulting to 0 when never set.
     */
    private int category;
    private String createTime;

    /**
     * Both reply fields are stored as free text, and no check here limits their values.
     */
    private String ownersReply;
    private String tenantReply;
    private String payStatus;

    public String getScoId() {
        return scoId;
    }

    public void setScoId(String scoId) {
        this.scoId = scoId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getGetonAddress() {
        return getonAddress;
    }

    public void setGetonAddress(String getonAddress) {
        this.getonAddress = getonAddress;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getEstimateMoney() {
        return estimateMoney;
    }

    public void setEstimateMoney(String estimateMoney) {
        this.estimateMoney = estimateMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGetoffAddress() {
        return getoffAddress;
    }

    public void setGetoffAddress(String getoffAddress) {
        this.getoffAddress = getoffAddress;
    }

    public String getOwnersReply() {
        return ownersReply;
    }

    public void setOwnersReply(String ownersReply) {
        this.ownersReply = ownersReply;
    }

    public String getTenantReply() {
        return tenantReply;
    }

    public void setTenantReply(String tenantReply) {
        this.tenantReply = tenantReply;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
