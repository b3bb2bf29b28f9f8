/*
 * Carries the result of cancelling a rental order: money amounts, a refund flag and order
 * identifiers, as plain fields with accessors and no logic linking them.
 */
package com.obtavex.user.rentcar.bean;

public class RentCarCancelMoneyBean {

    /**
     * refundMoney is a String, while totalFee and refundFee are int and the other amounts are
     * float, so arithmetic across them needs conversion first.
     */
    private String refundMoney;
    private int totalFee;
    private String orderNo;
    private int refundFee;
    /**
     * rentOrderId is an int here but a long in RentCarOrderBean and a String in RentCarCreateBean,
     * so moving ids between these beans needs a cast or a parse.
     */
    private int rentOrderId;
    /**
     * Reads false when unset; it is stored independently of the refund amounts.
     */
    private boolean needRefund;
    private float totalMoney;
    private float liquidated;
    private float actualMoney;

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    public int getRentOrderId() {
        return rentOrderId;
    }

    public void setRentOrderId(int rentOrderId) {
        this.rentOrderId = rentOrderId;
    }

    public boolean isNeedRefund() {
        return needRefund;
    }

    public void setNeedRefund(boolean needRefund) {
        this.needRefund = needRefund;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public float getLiquidated() {
        return liquidated;
    }

    public void setLiquidated(float liquidated) {
        this.liquidated = liquidated;
    }

    public float getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(float actualMoney) {
        this.actualMoney = actualMoney;
    }
}
