package com.obtavex.user.base.widget.Calender.format;

/**
 * A basic week day formatter where the days are given as an array of strings
 */
public class ArrayWeekDayFormatter implements WeekDayFormatter {

    private final CharSequence[] days;

    /**
     * Create a week day formatter using an array of day labels. The days are
     * 0-based from Sunday to Saturday, consistent with Calendar constants
     *
     * @param days a 7 element array of formatted day labels
     */
    public ArrayWeekDayFormatter(CharSequence[] days) {
        if (days == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (days.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // The array is kept by reference, so later changes by the caller change the labels.
        this.days = days;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Takes the 1-based Calendar constants, so SUNDAY (1) maps to days[0]; 0 or 8 throws
        // ArrayIndexOutOfBoundsException.
        return days[dayOfWeek - 1]; // shift down back to 0-index
    }
}
