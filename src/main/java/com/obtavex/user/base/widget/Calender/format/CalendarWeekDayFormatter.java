/*
 * Produces short, locale-specific weekday names by moving one Calendar to the requested day of the
 * week and reading its display name back. The calendar is mutated on every call.
 */
package com.obtavex.user.base.widget.Calender.format;

import com.obtavex.user.base.widget.Calender.datatime.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats week day names using a pre-existing Calendar instance
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

    private final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    public CalendarWeekDayFormatter() {
        this(CalendarUtils.getInstance());
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Sets the field within the calendar's current week; values are 1 for Sunday through 7 for
        // Saturday, so 2 yields the default locale's short name for Monday.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault());
    }
}
