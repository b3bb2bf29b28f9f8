/*
 * A centred text cell for one calendar day: it shows the day of month and keeps the CalendarDay
 * for later lookup.
 */
package com.obtavex.user.base.widget.Calender.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

/**
 * 一天的格子: shows the day of month, or nothing for a blank cell; a selected day is marked.
 */
public class DayView extends TextView {

    private CalendarDay date;

    public DayView(Context context, CalendarDay day) {
        super(context);
        setGravity(Gravity.CENTER);
        setDay(day);
    }

    public void setDay(CalendarDay day) {
        date = day;
        // A null day leaves a blank cell, and getDate then returns null.
        setText(day == null ? "" : String.valueOf(day.getDay()));
    }

    public CalendarDay getDate() {
        return date;
    }

    public void setCustomBackground(boolean selected) {
        // Selected cells get a blue fill and white text; the others are transparent with dark grey
        // text.
        setBackgroundColor(selected ? Color.parseColor("#3399ff") : Color.TRANSPARENT);
        setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }
}
