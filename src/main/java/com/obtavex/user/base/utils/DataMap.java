/*
 * Builds and caches the option lists for date and time wheel pickers, keyed by DATE, TIME_h and
 * TIME_m. The first call to getWheelViewsData fills a static map with one label per day from today
 * to the last day of the current year, plus hour and minute lists from Constant. Later calls
 * return the same map, so the date labels reflect the day of the first call.
 */
package com.obtavex.user.base.utils;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.Constant;
import com.obtavex.yundilibrary.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMap {

	public static String DATE = String.valueOf(new char[] { 'a' });

	public static String TIME_h =  String.valueOf(new char[] { 'b' });

	public static String TIME_m = String.valueOf(new char[]{'c'});
	
	private static Map<String, List<String>> wheelViewsData;
	
	public static Map<String, List<String>> getWheelViewsData(Context context) {
		if (wheelViewsData == null) {
			wheelViewsData = new HashMap<>();
			//日期
			List<String> dates = new ArrayList<>();
			Calendar l_cal = null;
			Date d = new Date();
			// Date.getMonth is zero-based, so month runs from 0 to 11, and padMonth(m + 1) shows
			// the calendar month.
			int year = d.getYear() + 1900;
			int month = d.getMonth();
			int day;
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            day = cal.get(Calendar.DAY_OF_MONTH);
            Log.i("", "--> time" + year + ", month " + month + " day" + day);
            for (int m = month; m < 12; m++) {
                int[] dayEachMonth = Constant.getMonth(year, m);
                // Only the current month starts at today: dayEachMonth[startDay - 1] is taken as
                // today's entry, and later months start at index 0.
                int startDay = m == month ? day : 1;

                for (int i = startDay-1; i < dayEachMonth.length; i++) {
                    String strMonth = padMonth(m+1) + context.getString(R.string.month);
                    String strDay = padDay(dayEachMonth[i]) + context.getString(R.string.ri);
                    // The deprecated Date constructor takes years since 1900 and a zero-based
                    // month, which is why year - 1900 and m are passed.
                    Date date = new Date(year - 1900, m, dayEachMonth[i]);
                    if (l_cal == null) {
                        l_cal = Calendar.getInstance();
                    }
                    l_cal.setTime(date);
                    String strWeek = Constant.getWeek(l_cal.get(Calendar.DAY_OF_WEEK));

                    String dateTitle = strMonth + strDay + strWeek;
                    dates.add(dateTitle);
                }
            }

			wheelViewsData.put(DATE, dates);
			
			//时间
			
			List<String> times_h = Arrays.asList(Constant.times_h);//将数组变成集合
            // Arrays.asList returns fixed-size lists backed by the Constant arrays.
            List<String> times_m = Arrays.asList(Constant.times_m);

            wheelViewsData.put(TIME_h, times_h);
            wheelViewsData.put(TIME_m, times_m);
		}
		return wheelViewsData;
	}

    /**
     * Pads to two digits: 7 gives "07", and 12 stays "12".
     */
    private static String padDay(int d) {
        return d < 10 ?  "0"+ d : "" + d;
    }

    private static String padMonth(int m) {
        return m < 10 ? "0" + m : "" + m;
    }
}
