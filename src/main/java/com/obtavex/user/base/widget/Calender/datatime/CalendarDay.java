/*
 * Holds one date as a private calendar set to midnight; from copies only year, month and day, and
 * getCalendar hands out a clone so the held calendar is not changed from outside.
 */
package com.obtavex.user.base.widget.Calender.datatime;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历中的一天 (year, month, day), with no time of day.
 */
public class CalendarDay {

    private final Calendar calendar;

    private CalendarDay(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * @return the day of the calendar, or null for a null calendar
     */
    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) return null;
        // A fresh instance is cleared and then filled, so two inputs on the same day at different
        // times give equal CalendarDay values.
        Calendar day = CalendarUtils.getInstance();
        CalendarUtils.copyDate(calendar, day);
        return new CalendarDay(day);
    }

    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDay nextDay() {
        Calendar next = getCalendar();
        // add rolls over month and year ends, so the last day of a month leads to the first of the
        // next.
        next.add(Calendar.DAY_OF_MONTH, 1);
        return new CalendarDay(next);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).calendar.equals(calendar);
    }

    @Override
    public int hashCode() {
        return calendar.hashCode();
    }
}
