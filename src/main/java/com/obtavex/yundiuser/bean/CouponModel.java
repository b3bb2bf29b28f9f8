/*
 * Empty serializable class with no fields or methods.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CouponModel implements Serializable{
}
