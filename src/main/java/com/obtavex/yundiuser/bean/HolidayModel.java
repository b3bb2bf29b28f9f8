/*
 * Holds one holiday's date text, its numeric id and its name.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class HolidayModel implements Serializable {
    public String holidayDate;
    public int holidayId;
    public String holidayName;
}
