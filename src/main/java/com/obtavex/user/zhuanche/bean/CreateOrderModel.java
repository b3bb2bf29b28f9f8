/*
 * Serializable holder for a created order's number and scoId, both plain strings.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class CreateOrderModel implements Serializable{
    public String orderNo;
    public String scoId;

}
