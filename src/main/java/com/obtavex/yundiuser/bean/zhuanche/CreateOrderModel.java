/*
 * Serializable pair of the new order's id and order number, both kept as strings.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;

public class CreateOrderModel implements Serializable{

    public String scoId;
    public String orderNo;
}
