/*
 * Holds the two identifiers of a newly created rental order, both as strings, so numeric ids from
 * other beans must be converted before they are stored here.
 */
package com.obtavex.user.rentcar.bean;

public class RentCarCreateBean {

    private String rentOrderId;
    private String orderNo;

    public String getRentOrderId() {
        return rentOrderId;
    }

    public void setRentOrderId(String rentOrderId) {
        this.rentOrderId = rentOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
