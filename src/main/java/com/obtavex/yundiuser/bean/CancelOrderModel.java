/*
 * Holds one cancellation option's name in a public Serializable field.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CancelOrderModel implements Serializable {
    public String cancelName;
}
