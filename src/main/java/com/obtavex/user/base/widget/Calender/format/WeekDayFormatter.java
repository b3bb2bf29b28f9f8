package com.obtavex.user.base.widget.Calender.format;

import com.obtavex.user.base.widget.Calender.datatime.CalendarUtils;

/**
 * Implement to customize weekday labels. Day of week values passed in will
 * always be 1-based starting on Sunday, consistent with {@link java.util.Calendar} day constants.
 */
public interface WeekDayFormatter {

	/**
	 * A single shared instance; its format call changes its calendar, so concurrent use is not
	 * isolated.
	 */
	WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

	/**
	 * Format a day of week for display
	 * 
	 * @param dayOfWeek the day of week to format. Is a 1-based value starting on
	 * Sunday, consistent with the {@link java.util.Calendar} constants
	 * @return a formatted day of week
	 */
	CharSequence format(int dayOfWeek);
}
