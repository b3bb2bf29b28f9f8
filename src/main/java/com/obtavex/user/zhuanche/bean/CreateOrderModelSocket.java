/*
 * Serializable bean holding an order's id, order number and server time as strings, each with a
 * plain getter and setter. All three stay null until set.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class CreateOrderModelSocket implements Serializable{

    private String orderId;
    private String orderNo;
    /**
     * Kept as text; nothing here parses it into a time value.
     */
    private String serverTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
