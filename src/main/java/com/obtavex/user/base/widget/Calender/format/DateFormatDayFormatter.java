/*
 * Turns a CalendarDay into display text by formatting its date with a DateFormat. By default that
 * text is the day-of-month number in the device locale; a custom format can be passed in instead.
 */
package com.obtavex.user.base.widget.Calender.format;

import android.support.annotation.NonNull;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A DayFormatter that uses the {@link DateFormat} class to format day numbers
 */
public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat formatter;

    public DateFormatDayFormatter() {
        // The pattern "d" prints the day of the month without padding, so the fifth prints as "5"
        // rather than "05".
        this.formatter = new SimpleDateFormat("d", Locale.getDefault());
    }

    public DateFormatDayFormatter(@NonNull DateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    @NonNull
    public String format(@NonNull CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
