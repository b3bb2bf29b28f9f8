/*
 * Holds the order number and numeric order id returned after an order is submitted.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：提交订单返回参数</p>
 */

public class SubmitOrderModel implements Serializable {

    /**
     * orderNo : APPDD15012715034443509902
     * carOrderId : 98
     */

    private String orderNo;
    /**
     * This is an int here, while RentCarInfo keeps carOrderId as text, so convert one to match the
     * other before comparing.
     */
    private int carOrderId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(int carOrderId) {
        this.carOrderId = carOrderId;
    }
}
