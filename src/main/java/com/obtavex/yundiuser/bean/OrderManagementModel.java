/*
 * Holds an order's renter and rent text and an int state code.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：我的订单</p>
 */

public class OrderManagementModel implements Serializable {
    private String renter;
    private String rent;
    /**
     * A new instance reads 0, the first listed code, until setState runs.
     */
    private int state;//0 1 2 3 4 5 6 7(用车中)

    public String getRenter() {
        return renter;
    }

    public void setRenter(String renter) {
        this.renter = renter;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }
}
