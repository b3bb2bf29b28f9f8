package com.obtavex.user.rentcar.bean;

import java.util.Calendar;

/**
 * Fixed values of the date and time wheels: hours, minutes (every 10 and every 30), the days of
 * a month and the weekday names.
 */
public class Constant {

    public static final String[] times_h = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    public static final String[] times_m = {"00", "10", "20", "30", "40", "50"};
    public static final String[] times_m2 = {"00", "30"};

    /**
     * The day numbers 1..n of a month; month counts from 0 as in Calendar.
     */
    public static int[] getMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Clearing first and fixing the day to 1 keeps the month from rolling over, since a
        // current day of 31 set into February would land in March. For example, getMonth(2024, 1)
        // gives 1..29.
        cal.clear();
        cal.set(year, month, 1);
        int[] days = new int[cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = i + 1;
        }
        return days;
    }

    /**
     * The weekday name of a Calendar.DAY_OF_WEEK value, e.g. " 周一"; empty for other values.
     */
    public static String getWeek(int dayOfWeek) {
        String[] weeks = {" 周日", " 周一", " 周二", " 周三", " 周四", " 周五", " 周六"};
        // Calendar.SUNDAY is 1, hence dayOfWeek - 1.
        return dayOfWeek >= Calendar.SUNDAY && dayOfWeek <= Calendar.SATURDAY ? weeks[dayOfWeek - 1] : "";
    }
}
