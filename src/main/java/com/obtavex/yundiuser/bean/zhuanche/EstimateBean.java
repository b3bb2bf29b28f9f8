/*
 * Serializable holder for one estimate value, kept as a string.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;

public class EstimateBean implements Serializable {

    public String estimate;
}
