/*
 * Serializable holder for an expected price as a float, 0 until set.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class EstimateBeanSoket implements Serializable{
    public float expectPrice;
}
