/*
 * Static helpers that convert between Date, Calendar, millisecond values and formatted strings,
 * and compute differences between two moments. Many methods build a new SimpleDateFormat from the
 * caller's pattern on each call, using the default locale and time zone. formatDataTime,
 * formatDate and formatTime reuse three shared formatters instead. string2Date, stringToDate,
 * dateDiff and formatStringDate print a ParseException and return null, 0 or the input.
 * betweenTime is built on dateDiff, and formatStringDate on stringToDate and dateToLong.
 */
package com.obtavex.user.base.utils;

import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    public static final String DATE_FORMAT_DATETIME_String = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_DATETIME_String_detail = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATETIME_C = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_FORMAT_DATE_C = "MM月dd日";
    public static final String DATE_FORMAT_DATE_String = "yyyy-MM-dd";
    public static final String TIME = "HH:mm";

    /**
     * Shared by every call of formatDataTime, formatDate and formatTime, in the default locale and
     * time zone.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public static String formatDataTime(long time){
        return dateTimeFormat.format(new Date(time));
    }


    public static String formatDate(long time){
        return dateFormat.format(new Date(time));
    }


    public static String formatTime(long time){
        return timeFormat.format(new Date(time));
    }

    /**
     * 将毫秒时间戳字符串按指定格式格式化
     *
     * @param timeStr
     * @param format
     * @return
     */
    public static String formatDateCustom(String timeStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // timeStr must be a decimal millisecond count; anything else makes Long.parseLong throw
        // NumberFormatException.
        return sdf.format(new Date(Long.parseLong(timeStr)));

    }

    public static String formatDateCustom(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 字符串转时间
     *
     * @param sdate
     * @return
     */
    public static Date string2Date(String sdate, String format) {
        Date date = null;
        SimpleDateFormat simple = new SimpleDateFormat();
        simple.applyPattern(format);
        // Input shorter than 6 characters returns null before any parsing, and a ParseException
        // also leaves date null.
        if (sdate == null || sdate.length() < 6) {
            return null;
        }
        try {
            date = simple.parse(sdate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    // 返回当前时间
    public static String getTime() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());//设置时间为当前时间
        int hour = ca.get(Calendar.HOUR_OF_DAY);//获取小时
        int minute = ca.get(Calendar.MINUTE);//获取分钟
        int second = ca.get(Calendar.SECOND);//获取秒
        // Fields are not zero-padded: 9 h 5 min 3 s gives "9:5:3".
        String time = hour + ":" + minute + ":" + second;
        return time;
    }

    /**
     * 获取系统当前时间
     *
     * @param format
     * @return
     */
    public static String getStringDate(String format) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 比较时间大小
     *
     * @param earlyDate
     * @param latterDate
     */
    public static long subtractDate(Date earlyDate, Date latterDate) {
        // Positive when latterDate is later; the unit is milliseconds.
        long diff = latterDate.getTime() - earlyDate.getTime();
        return diff;
    }

    /**
     * 得到一个时间延后或前移几天的时间,d为时间,day为前移或后延的天数
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // Calendar is lenient by default, so an overflowing day rolls the month: day 30 of a
        // 31-day month plus 5 becomes day 4 of the next month, and a negative day moves backwards
        // the same way.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * 获取当前日期是本月的第几周（从0开始）
     *
     * @return
     */
    public static int getWeekOfMonth() {
        Calendar calendar = Calendar.getInstance();

        int week_of_year = calendar.get(Calendar.WEEK_OF_MONTH);

        // WEEK_OF_MONTH counts from 1, hence the minus one; week boundaries follow the default
        // locale's first day of week.
        return week_of_year - 1;
    }

    /**
     * 获取今天是星期几，周一为1，周日为7
     * @return
     */
    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();

        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so Sunday maps to 7 and the rest
        // shift down by one, giving 1 for Monday.
        return day_of_week != 1 ? day_of_week - 1 : 7;
    }


    /**
     * 两个时间相减，返回毫秒差
     *
     * @param startTime
     * @param endTime
     * @param format
     * @return
     */
    public static long dateDiff(String startTime, String endTime, String format) {

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return 0;
        }

        SimpleDateFormat sd = new SimpleDateFormat(format);
        long day = 0;
        long hour;
        long min;
        long sec;
        long diff = 0;
        Date st;
        Date et;
        try {
            st = sd.parse(startTime);
            et = sd.parse(endTime);
            // The result is et minus st in milliseconds, negative if endTime is earlier; with
            // format "HH:mm", "10:00" to "11:30" gives 5,400,000. A parse failure leaves diff at
            // 0.
            diff = et.getTime() - st.getTime();
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (
                ParseException e
                )

        {
            e.printStackTrace();
        }

        return diff;

    }

    /**
     * 字符串转日期
     *
     * @param time
     * @param format
     * @return
     */
    public static Date stringToDate(String time, String format) {

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {

            date = sdf.parse(time);
            // Reached only when parsing succeeded; on failure the method returns null.
            Log.d("zheng", "" + date.toLocaleString().split(" ")[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * 将日期转换为long类型
     *
     * @param date
     * @return
     */
    public static Long dateToLong(Date date) {

        // date must not be null.
        return date.getTime();
    }

    /**
     * 时间纯分钟相加
     *
     * @param time
     * @param minuteCount
     * @param format
     * @return
     */
    public static String addTime(long time, int minuteCount, String format) {
        // For example, 90 minutes adds 5,400,000 ms before formatting.
        long l = 1000 * 60 * minuteCount;
        time += l;
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 天数相加
     *
     * @return
     */
    public static String addDay() {
        return "";
    }

    /**
     * 月份相加
     *
     * @param time
     * @param monthCount
     * @return
     */
    public static String addMonth(String time, int monthCount, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        try {
            // If time does not parse, c keeps the current moment, so the months are added to now.
            // Calendar.add clamps the day: day 31 plus one month into a 30-day month gives day 30.
            c.setTime(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.MONTH, monthCount);

        return sdf.format(c.getTime());

    }

    /**
     * 将一个Date类型参数转换成Calender
     *
     * @param date
     * @return
     */
    public static Calendar getCusCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }


    /**
     * @param days 几天后的日历
     * @return
     */
    public static Calendar getDayLater(int days, String simpleDateFormat) {
        // Returns now plus days days, keeping the current time of day; the pattern is used only
        // for logging.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(simpleDateFormat);
        Log.d("zheng", "增加" + days + "天后的时间：" + simpleDateFormat1.format(calendar.getTime()));
        Log.d("zheng", "几号：" + calendar.get(Calendar.DAY_OF_MONTH));
        Log.d("zheng", "周几：" + calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /**
     * 格式化日期
     *
     * @param time
     * @param format
     * @return
     */
    public static String formatStringDate(String time, String format) {
        // Parses and re-formats with the same pattern, which normalises the text: with "HH:mm",
        // "9:5" becomes "09:05". Unparsable input is returned unchanged.
        Date parsed = stringToDate(time, format);
        if (parsed == null) {
            return time;
        }
        Long times = (dateToLong(parsed));
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(times);
    }

    /**
     * 将毫秒转成 m:ss 格式
     */
    public static String getTimeFromInt(int time) {
        String timeStr;
        String minuteStr;
        String secondStr;
        // Zero or negative input gives "0:00". Minutes are not capped at 59, so 125,000 ms gives
        // "2:05" and 3,725,000 ms gives "62:05".
        if (time <= 0) {
            timeStr = "0:00";
        } else {
            int minute = time / 1000 / 60;
            int second = (time / 1000) % 60;
            minuteStr = String.valueOf(minute);
            secondStr = second >= 10 ? String.valueOf(second) : "0"
                    + String.valueOf(second);
            timeStr = minuteStr + ":" + secondStr;
        }

        return timeStr;
    }

    /**
     * 不同的数代表不同的星期
     *
     * @param week
     * @return
     */
    public static String getWeek(int week) {
        // Values outside Calendar.SUNDAY to SATURDAY match no case and return an empty string.
        String weekString = "";
        switch (week) {
            case Calendar.SUNDAY:
                weekString = "日";
                break;
            case Calendar.MONDAY:
                weekString = "一";
                break;
            case Calendar.TUESDAY:
                weekString = "二";
                break;
            case Calendar.WEDNESDAY:
                weekString = "三";
                break;
            case Calendar.THURSDAY:
                weekString = "四";
                break;
            case Calendar.FRIDAY:
                weekString = "五";
                break;
            case Calendar.SATURDAY:
                weekString = "六";
                break;
        }

        return weekString;
    }



    /**
     * 两个时间的时长（毫秒）
     */
    public static long betweenTime(Long days, String format, String start, String end) {

        String finalStart = start;
        String finalEnd = end;

        // The incoming days value is replaced by dateDiff's result, so the return is the
        // millisecond difference, or 0 when end is empty. The day, hour, minute and second split
        // below is only logged: 90,061,000 ms logs 1 day 1 hour 1 minute 1 second.
        if (!TextUtils.isEmpty(finalEnd)) {
            days = dateDiff(finalStart, finalEnd, format);
            SimpleDateFormat dfs = new SimpleDateFormat(format);
            long between = (days);// 得到两者的毫秒数
            days = (between / (24 * 60 * 60 * 1000));
            long hours = (between % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((between % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000)));
            long sec = (between % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
            Log.d("zheng", "时间相差：" + days + "天" + hours + "小时" + min
                    + "分钟" + sec + "秒。");
            Log.d("zheng", new Long(days).intValue() + "相隔的天数");
            return between;
        }
        return 0;
    }

    /**
     * 判断是否是周末（周五、周六、周日）
     * @param calendar
     * @return
     */
    public static boolean isWeekend(Calendar calendar){
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if ((i== Calendar.FRIDAY)||(i== Calendar.SATURDAY)||(i== Calendar.SUNDAY)){
            return true;
        }
        return  false;
    }

    /**
     * 时间差,按月算
     * @param start
     * @param end
     * @return
     */
    public static int getMonth(Date start,Date end){

        int month = 0;
        // After this swap start holds the later date and end the earlier one, so argument order
        // does not matter.
        if (!start.after(end)){
            Date d = end;
            end = start;
            start = d;
        }
        Calendar cal_A = Calendar.getInstance();
        cal_A.setTime(end);
        Calendar cal_B = Calendar.getInstance();
        cal_B.setTime(start);

        Calendar cal_C =Calendar.getInstance();
        cal_C.setTime(start);
        // cal_C is the later date plus one day, so it falls on the 1st exactly when the later date
        // is the last day of its month.
        cal_C.add(Calendar.DAY_OF_MONTH,1);

        int yearMinus = cal_B.get(Calendar.YEAR) - cal_A.get(Calendar.YEAR);
        int monthMinus = cal_B.get(Calendar.MONTH) - cal_A.get(Calendar.MONTH);
        // The branches ask whether the earlier date is a 1st and the later date a month end. Both
        // true counts the span inclusively: the 1st of month index 0 to the last day of month
        // index 2 gives 2 + 1 = 3. One true gives the plain month difference. Neither gives that
        // difference, or 0 when it is zero or less.
        if (cal_A.get(Calendar.DAY_OF_MONTH)==1 &&
                cal_C.get(Calendar.DAY_OF_MONTH)==1){
           month = yearMinus * 12 + monthMinus + 1;
        }else if (cal_A.get(Calendar.DAY_OF_MONTH)!=1 &&
                cal_C.get(Calendar.DAY_OF_MONTH)==1){
            month =  yearMinus * 12 + monthMinus;
        }else if(cal_A.get(Calendar.DAY_OF_MONTH)==1 &&
                cal_C.get(Calendar.DAY_OF_MONTH)!=1){
            month =  yearMinus * 12 + monthMinus;
        }else{
            month =  yearMinus * 12 + monthMinus -1;
            month = month < 0 ? 0 : month + 1;
        }
        return  month;
    }

    /***
     * 返回两个日期的年月日
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @return
     */
    public static int[] getDateLength(String startDate,String endDate){
        //日历
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar= Calendar.getInstance();


        if (TextUtils.isEmpty(startDate)){
            // An empty startDate defaults to today in yyyyMMdd form; if either string fails to
            // parse, that calendar keeps the current moment.
            startDate = (new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()));
        }
        //日期格式
        DateFormat df=new SimpleDateFormat("yyyyMMdd");//格式化,设置格式
        try
        {
            aCalendar.setTime(df.parse(startDate));
            bCalendar.setTime(df.parse(endDate));
        }
        catch (ParseException ex)
        {
            System.err.println("日期格式不正确，应该是yyyyMMdd");
            ex.printStackTrace();
        }

        //计算两个日期相差的年
        int yearReduce = (bCalendar.get(Calendar.YEAR)-aCalendar.get(Calendar.YEAR));
        int monthReduce = (bCalendar.get(Calendar.MONTH) -aCalendar.get(Calendar.MONTH));
        int dayReduce = (bCalendar.get(Calendar.DAY_OF_MONTH) - aCalendar.get(Calendar.DAY_OF_MONTH));

        // Each field is subtracted separately, with no borrowing, and negatives are clamped to 0:
        // month 3 day 20 to month 5 day 10 of the same year gives [0, 2, 0].
        return new int[]{yearReduce < 0 ? 0:yearReduce,monthReduce < 0 ? 0:monthReduce,dayReduce < 0 ? 0 : dayReduce};
    }

    public static String formatData(int[] data){
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        // Needs at least one element, since the last one is appended outside the loop; {1, 2, 3}
        // gives "[1,2,3]".
        for (int i = 0; i < data.length-1 ; i++) {
            sb.append( data[i] + ",");
        }
        sb.append( data[data.length-1]+ "]");
        return sb.toString();
    }

    /**
     * 传入日期获得与当前日期相差的小时、天、月、年
     * @param get
     *            起始日期
     * @param format
     *            日期格式
     * @return List<Long>
     */
    public static List<Long> apartDate(String get, String format) {
        List<Long> list = new ArrayList<Long>();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        Date date = new Date();
        // Formatting now and parsing it back truncates the current time to the pattern's
        // precision, so with "yyyy-MM-dd" both ends fall at midnight.
        String str = formatter.format(date);
        Date d = null;
        Date d2 = null;
        try {
            d = formatter.parse(str);// 当前时间
            d2 = formatter.parse(get);// 起始时间
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that does not match the format gives an empty list.
            return list;
        }
        long diff = d.getTime() - d2.getTime();// 当前时间与起始时间相差的毫秒数
        // 算出相差多少天
        long leftDay = diff / (24 * 60 * 60 * 1000);// 相差天数
        long leftMonth = (leftDay / 30);// 一个月按照30天

        // 算出相差多少年
        long leftYear = leftMonth / 12;// 相差年数
        // Hours come from whole days, so they are always a multiple of 24; a month counts as 30
        // days and a year as 12 such months, so 75 days gives [1800, 75, 2, 0].
        list.add(leftDay * 24);
        list.add(leftDay);
        list.add(leftMonth);
        list.add(leftYear);
        return list;
    }
}
