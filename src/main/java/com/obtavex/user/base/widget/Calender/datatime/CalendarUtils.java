package com.obtavex.user.base.widget.Calender.datatime;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * A new calendar at the current moment in the default zone and locale.
     */
    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    /**
     * Copies the year, month and day of one calendar into another, at midnight.
     */
    public static void copyDate(Calendar from, Calendar to) {
        // clear drops the time fields and any earlier value, so the result is 00:00:00.000 in the
        // target calendar's zone.
        to.clear();
        to.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
    }
}
