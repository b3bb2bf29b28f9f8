/*
 * Serializable holder for a fare estimate carried as a string.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class EstimateBean implements Serializable{
    public String estimate;
}
