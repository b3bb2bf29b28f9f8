package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * One seat of a car: its 1-based index, its state (D driver, S for sale, B bought) and its price.
 */
public class DdtSeatsBean implements Serializable {

    /**
     * The index is 1-based, so a seat's array slot is index - 1.
     */
    private int index;
    /**
     * A one-letter code compared as text and case-sensitive: "s" is not "S".
     */
    private String state;
    private float price;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}

