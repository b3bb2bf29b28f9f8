/*
 * Holds an order id and the float meony for RentCarPayOkActivity; it has no loading or other
 * logic, only getters and setters.
 */
package com.obtavex.user.rentcar.viewmodel;

import com.obtavex.user.rentcar.activity.RentCarPayOkActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * Comments: 支付成功页面<br/>
 */

public class RentCarPayOkVM extends AbstractViewModel<RentCarPayOkActivity> {
    private long orderId;
    private float meony;

    public float getMeony() {
        return meony;
    }

    public void setMeony(float meony) {
        this.meony = meony;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
