/*
 * Holds one bank name behind accessors whose derived bean property name is bank_name, not
 * bankName.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BankListBean implements Serializable{
    private String   bankName;

    public String getBank_name() {
        return bankName;
    }

    public void setBank_name(String bankName) {
        this.bankName = bankName;
    }
}
