package com.obtavex.user.base.widget.Calender.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.obtavex.user.base.widget.Calender.format.WeekDayFormatter;

/**
 * 星期的表头: the short name of a day of week (1 = Sunday).
 */
public class WeekDayView extends TextView {

    public WeekDayView(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text is set once here, so a different day of week needs a new view.
        setText(WeekDayFormatter.DEFAULT.format(dayOfWeek));
    }
}
