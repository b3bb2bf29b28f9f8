/*
 * Pairs a price string with a Calendar through public, freely mutable fields.
 */
package com.obtavex.yundiuser.bean;

import java.util.Calendar;

public class CanRentTimeModel {
    public String price;
    public Calendar calendar;
}
