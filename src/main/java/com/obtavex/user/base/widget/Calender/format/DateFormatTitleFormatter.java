package com.obtavex.user.base.widget.Calender.format;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats the title using a {@link DateFormat} instance
 */
public class DateFormatTitleFormatter implements TitleFormatter {

    private final DateFormat formatter;

    /**
     * Create a date title formatter using the format "MMMM yyyy"
     */
    public DateFormatTitleFormatter() {
        // Full month name and four-digit year in the device locale at construction time, e.g.
        // "March 2024" in English.
        this.formatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    public DateFormatTitleFormatter(DateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // Only the month and year of the given day show up with the default pattern.
        return formatter.format(day.getDate());
    }
}
