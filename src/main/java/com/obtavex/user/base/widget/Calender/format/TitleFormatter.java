package com.obtavex.user.base.widget.Calender.format;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

/**
 * Implement to customize the title in the calendar header
 */
public interface TitleFormatter {

    /**
     * Format a title into a suitable representation for display
     *
     * @param day the "date" to format
     * @return a formatted title
     */
    CharSequence format(CalendarDay day);
}
