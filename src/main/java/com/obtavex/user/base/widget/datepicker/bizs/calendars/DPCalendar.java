package com.obtavex.user.base.widget.datepicker.bizs.calendars;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历数据: the holidays ("yyyy-MM-dd" -> name) shown in the picker, and how many days from
 * today can be chosen.
 */
public class DPCalendar {

    /**
     * No limit by default; DatePicker caps it at 36500 days.
     */
    private int maxDays = Integer.MAX_VALUE;

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public int getMaxDays() {
        return maxDays;
    }

    private Map<String, String> holidayMap = new HashMap<>();

    public void setHolidayMap(Map<String, String> holidayMap) {
        // The given map is kept, not copied, so later changes to it show in the picker.
        this.holidayMap = holidayMap == null ? new HashMap<String, String>() : holidayMap;
    }

    /**
     * The holiday name of the day, or null.
     */
    public String getHoliday(int year, int month, int day) {
        // Keys are zero-padded, unlike the "yyyy-M-d" keys elsewhere: (2000, 3, 5) looks up
        // "2000-03-05".
        return holidayMap.get(String.format("%04d-%02d-%02d", year, month, day));
    }
}
