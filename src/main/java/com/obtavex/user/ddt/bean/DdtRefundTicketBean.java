package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * Cost of refunding tickets, asked for before the refund: the total, the fee rate (0.05 = 5%) and the fee.
 */
public class DdtRefundTicketBean implements Serializable {

    private String total;
    /**
     * rate is a fraction, so a total of 80.00 at rate 0.05 comes to a fee of 4.00. refundFee is
     * held as given, not computed here.
     */
    private float rate;
    private String refundFee;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }
}

