/*
 * Serializable cost name with its price, the price stored as a string.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CostModel implements Serializable{


    /**
     * costName : 接车费
     * price : 200.00
     */

    public String costName;
    public String price;
}
