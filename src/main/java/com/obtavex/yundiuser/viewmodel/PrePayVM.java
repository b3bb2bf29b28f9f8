package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.PrePayActivity;

/**
 * Description：预付款. Holds what the three steps collect (card number; phone, name and id number
 * with the bank; the cost to pay) so each step reads what the one before it stored.
 */
public class PrePayVM extends AbstractViewModel<PrePayActivity> {
    /**
     * Every value stays null until the step that collects it calls its setter; cost is kept as
     * text, not as a number.
     */
    private String cost;
    private String cardNumber;
    private String bank;
    private String phone;
    private String name;
    private String id;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
