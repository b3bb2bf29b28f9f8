/*
 * Holds a single car check id as an int with a plain getter and setter.
 */
package com.obtavex.yundiuser.bean;

/**
 * B端车辆认证bean
 */

public class BCarAuthBean {

    /**
     * carCheckId : 1
     */
    private int carCheckId;

    public int getCarCheckId() {
        return carCheckId;
    }

    public void setCarCheckId(int carCheckId) {
        this.carCheckId = carCheckId;
    }
}
