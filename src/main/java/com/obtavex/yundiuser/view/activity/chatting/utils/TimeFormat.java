package com.obtavex.yundiuser.view.activity.chatting.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The time of a chat message as the message list shows it: "HH:mm" today, "昨天 HH:mm" yesterday,
 * "MM-dd HH:mm" earlier this year and "yyyy-MM-dd" before that. (The context is not needed for
 * these fixed Chinese formats.)
 */
public class TimeFormat {
    private final long timeStamp;

    public TimeFormat(Context context, long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTime() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp);
        Date date = new Date(timeStamp);
        // The year is checked first. A message from the last day of the previous year, read on the
        // first day, shows its full date, not 昨天.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        // Both times are in one year here, so this counts calendar days. A negative difference,
        // for a time ahead of the clock, falls through to MM-dd HH:mm.
        int dayDiffer = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (dayDiffer == 0) {
            return new SimpleDateFormat("HH:mm").format(date);
        } else if (dayDiffer == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(date);
    }
}
