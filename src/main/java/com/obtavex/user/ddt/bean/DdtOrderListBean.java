/*
 * Holds the summary of one order for a list row as nine String fields and the int payStatus, each
 * with a getter and setter that store values unchanged. Being Serializable, a row can be handed on
 * whole.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * One coach order in the order lists (waiting for payment, complete, closed).
 */
public class DdtOrderListBean implements Serializable {

    private String orderId;
    private String startStation;
    private String endStation;
    private String departDate;
    /**
     * Two separate times are kept, startDepartTime and departTime; this class neither derives one
     * from the other nor checks that they agree.
     */
    private String startDepartTime;
    private String departTime;
    private String estimateTime;
    private String payAmount;
    /**
     * An int code read by callers; it is 0 when never set.
     */
    private int payStatus;
    /**
     * A count kept as text, so it must be parsed before any arithmetic.
     */
    private String refundNum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getStartDepartTime() {
        return startDepartTime;
    }

    public void setStartDepartTime(String startDepartTime) {
        this.startDepartTime = startDepartTime;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }
}

