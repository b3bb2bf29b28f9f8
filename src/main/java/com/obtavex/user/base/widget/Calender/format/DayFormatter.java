package com.obtavex.user.base.widget.Calender.format;

import android.support.annotation.NonNull;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

/**
 * Defines how individual dates are formatted for display
 */
public interface DayFormatter {

    /**
     * Created once when the interface loads and used by all callers, so its locale is fixed at
     * that point.
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * Format a {@linkplain CalendarDay} into a suitable representation for display
     *
     * @param day the day to format
     * @return a formatted day
     */
    @NonNull
    String format(@NonNull CalendarDay day);
}
