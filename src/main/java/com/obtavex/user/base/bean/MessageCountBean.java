/*
 * Carries one integer count, such as the sample's 8, through a plain getter and setter.
 */
package com.obtavex.user.base.bean;

public class MessageCountBean {

    /**
     * count : 8
     */

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
