/*
 * Serializable price filter holding a selection flag and two integer bounds; nothing here checks
 * that min is at most max.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

/**
 * 价格筛选
 */

public class PriceFilterBean implements Serializable {
    private boolean isSelect = false;
    /**
     * Both bounds start at -1, so a bound that was never set can be told apart from one set to 0.
     */
    private int max = -1;  //最大价格
    private int min = -1;  //最小价格

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
