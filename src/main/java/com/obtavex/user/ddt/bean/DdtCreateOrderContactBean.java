/*
 * Carries a single int userContactsId, which reads 0 until set; the class has no other state or
 * behavior.
 */
package com.obtavex.user.ddt.bean;

public class DdtCreateOrderContactBean {
    private int userContactsId;

    public int getUserContactsId() {
        return userContactsId;
    }

    public void setUserContactsId(int userContactsId) {
        this.userContactsId = userContactsId;
    }
}
