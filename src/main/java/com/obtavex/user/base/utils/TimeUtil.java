/*
 * Static date and duration helpers built on SimpleDateFormat and Calendar, all working in the
 * device's default time zone. One group splits a millisecond duration into day, hour, minute and
 * second parts and prints chosen parts. A second group parses, reformats and compares date strings
 * using a pattern the caller gives. A third steps over calendar days to build lists or count
 * differences. Each static method that parses or formats builds its own SimpleDateFormat, and most
 * parsing methods swallow errors and return a fallback such as null, 0, -1 or an empty string;
 * daysBetween is the only one that declares ParseException.
 */
package com.obtavex.user.base.utils;

import com.obtavex.user.base.bean.NoRentTimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats an epoch-millisecond value with the given pattern; DateFormat.format accepts the
     * long because it is boxed to a Number.
     */
    public static String getDateToString(long time,String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(time);
    }

    /**
     * Description:String类型转Date类型
     *
     * @param strTime           要转换的string类型的时间
     * @param formatType        要转换的格式yyyy-MM-dd HH:mm:ss
     * @return Date
     */
    public static Date getDate(String strTime, String formatType) {
        // Only a successful parse replaces null here, so a malformed strTime or a bad pattern (the
        // constructor's exception is caught too) returns null.
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            date = formatter.parse(strTime);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getNowTime(){
        // Current moment in the default time zone, formatted with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String nowtime = sdf.format(new Date());
        return nowtime;
    }

    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTime(long millis) {
        // Splits millis into whole days, then the hours, minutes and seconds of what remains, and
        // drops any leftover under a second. Example: 90,061,500 ms gives day 1, hour 1, minute 1,
        // second 1.
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // Only hour, minute and second are printed, so whole days are lost: 90,061,500 ms prints
        // the same parts as 3,661,000 ms.
        builder.append(Tools.keepIntCount((int) hour, 2) + ":" + Tools.keepIntCount((int) minute, 2) + ":" + Tools.keepIntCount((int) second, 2));
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTimeSecond(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // Each unit is appended once it or any larger unit is nonzero, so leading zero units are
        // left out but inner zeros stay. Example: 3,600,000 ms appends hour 1, minute 0 and second
        // 0, while 125,000 ms appends only minute 2 and second 5.
        if(day>0){
            builder.append(Tools.keepIntCount((int) day, 2)+"天");
        }
        if(day>0||hour > 0){
            builder.append(Tools.keepIntCount((int) hour, 2)+"小时");
        }
        if(day>0||hour > 0||minute > 0){
            builder.append(Tools.keepIntCount((int) minute, 2)+"分钟");
        }
        if(day>0||hour > 0||minute > 0||second > 0){
            builder.append(Tools.keepIntCount((int) second, 2)+"秒");
        }else{
            builder.append("0秒");
        }
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTime2(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // Same leading-zero rule as getFormatTimeSecond, but it stops at minutes. Seconds are
        // computed and then dropped, so anything under 60,000 ms, or any negative value, prints
        // the zero-minutes text.
        if(day>0){
            builder.append(Tools.keepIntCount((int) day, 2)+"天");
        }
        if(day>0||hour > 0){
            builder.append(Tools.keepIntCount((int) hour, 2)+"小时");
        }
        if(day>0||hour > 0||minute > 0){
            builder.append(Tools.keepIntCount((int) minute, 2)+"分钟");
        }else{
            builder.append("0分钟");
        }
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTime3(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // Builds exactly the same string as getFormatTime2 for every input.
        if(day>0){
            builder.append(Tools.keepIntCount((int) day, 2)+"天");
        }
        if(day>0||hour > 0){
            builder.append(Tools.keepIntCount((int) hour, 2)+"小时");
        }
        if(day>0||hour > 0||minute > 0){
            builder.append(Tools.keepIntCount((int) minute, 2)+"分钟");
        }else{
            builder.append("0分钟");
        }
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTime4(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // All three units are always appended, zero or not, so 0 ms still lists zero days, hours
        // and minutes; seconds are dropped.
        builder.append(Tools.keepIntCount((int) day, 2)+"天");
        builder.append(Tools.keepIntCount((int) hour, 2)+"小时");
        builder.append(Tools.keepIntCount((int) minute, 2)+"分钟");
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTimeHour(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();

        // Prints the raw numbers without Tools.keepIntCount and drops minutes and seconds.
        // Example: exactly one day shows only the day part, one day and five hours shows both
        // parts, and thirty minutes shows 0 hours.
        if(day>0&&hour>0){
            builder.append(day+"天"+hour+"小时");
        }else if(day>0){
            builder.append(day+"天");
        }else {
            builder.append(hour+"小时");
        }
        return builder.toString();
    }
    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String getFormatTimeminute(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);//天
        long hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
        long minute = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);//分
        long second = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//秒

        StringBuilder builder = new StringBuilder();
        // Shows only the minutes and seconds left after whole hours, so 3,725,000 ms (1 h 2 min 5
        // s) yields minute 2 and second 5 and loses the hour.
        builder.append( Tools.keepIntCount((int) minute, 2) + ":" + Tools.keepIntCount((int) second, 2));
        return builder.toString();
    }
    public static String getFormatDayHour(int time){
        // time counts hours; from 24 up it is shown as whole days by integer division, so 50
        // becomes 2 days and the 2 leftover hours are dropped.
        if(time<24){
            return time+"小时";
        }else{
            return time/24+"天";
        }
    }

    public static int getAppDayOrHour(int time){
        // Rounds hour counts of 24 or more down to a multiple of 24, so 50 gives 48; smaller
        // values pass through unchanged.
        if(time>=24){
            return time/24*24;
        }
        return time;
    }

    public static long getTimeLong(String time,String format){
        // Stays 0 when parsing fails, so unparsable input reads as the epoch instant and no error
        // is raised.
        long s=0;
        try {
            SimpleDateFormat sdf=new SimpleDateFormat(format);
            Date date= sdf.parse(time);
            s=date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static boolean timeComparative(long start , long end) {
        // Inclusive check: true when start is not after end.
        if (start <= end) {
            return true;
        }
        return false;
    }

    public static boolean timeComparative2(long start , long end) {
        // Strict version: equal times give false.
        if (start < end) {
            return true;
        }
        return false;
    }

    public static boolean timeComparative(String start , String end,String format) {
        // Both strings go through getTimeLong, so a string that fails to parse counts as 0 and
        // compares as earlier than any valid later time.
        if (getTimeLong(start,format) <= getTimeLong(end,format)) {
            return true;
        }
        return false;
    }

    public static boolean timeComparative2(String start , String end,String format) {
        // Strict counterpart of the string overload above; equal or both-unparsable strings give
        // false.
        if (getTimeLong(start,format) < getTimeLong(end,format)) {
            return true;
        }
        return false;
    }

    /**
     * 返回日期
     *
     * @param yearStr-年
     * @param monthStr-月
     * @param dayStr-日
     * @return
     */
    public static String transformationDate(String yearStr, String monthStr, String dayStr) {
        // Joins the parts with hyphens exactly as given, with no padding or validation; 10 is only
        // the builder's starting capacity.
        StringBuilder builder = new StringBuilder(10);
        builder.append(yearStr);
        builder.append("-");
        builder.append(monthStr);
        builder.append("-");
        builder.append(dayStr);
        return builder.toString();
    }

    /**
     * 与本日的时间做对比
     * @param yearStr
     * @param monthStr
     * @param dayStr
     * @return
     */
    public static boolean checkTodayTime(String yearStr, String monthStr, String dayStr) {
        // Parsing stops at the first bad part, so parts parsed before it keep their values and it
        // and later parts keep 0.
        int y = 0;
        int m = 0;
        int d = 0;
        try {
            y = Integer.valueOf(yearStr);
            m = Integer.valueOf(monthStr);
            d = Integer.valueOf(dayStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar now = Calendar.getInstance();
        int cy = now.get(Calendar.YEAR);
        int cm = now.get(Calendar.MONTH);
        int cd = now.get(Calendar.DAY_OF_MONTH);
        // True when the date is no later than today, compared as one date (year, then month, then
        // day). Unparsable parts stay 0 and pass. Calendar.MONTH is zero-based, hence cm+1.
        return y < cy || (y == cy && (m < cm+1 || (m == cm+1 && d <= cd)));
    }

    /**
     * 时间戳
     *
     * @return
     */
    public static long getTimeGap(String startTime, String endTime, String format) {
        // Result is the parsed startTime minus the parsed endTime in milliseconds, positive when
        // startTime is later. If either string fails to parse, the subtraction is skipped and 0 is
        // returned.
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date dateEnd = sdf.parse(startTime);
            Date dateStart = sdf.parse(endTime);
            time = dateEnd.getTime() - dateStart.getTime();
        } catch (ParseException e) {
        }
        return time;
    }

    public static String StringToDate(String time,String beforType,String afterType){

        // Strings starting with 0000 return the placeholder text before any parsing is tried.
        if(time != null && time.startsWith("0000")){
            return "无";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(beforType);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat d = new SimpleDateFormat(afterType );
        return d.format(date);
    }

    public static long getYear(String startTime,String endTime){
        // Stays 0 when either string fails to parse.
        long time = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
             Date d1 = simpleDateFormat.parse(startTime);
             Date d2 = simpleDateFormat.parse(endTime);
            //毫秒ms
            long diff = d1.getTime() - d2.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 60;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            // Whole days are divided by 365 with integer division, which ignores leap days and
            // drops partial years: 729 days gives 1, and -400 days gives -1 because division
            // truncates toward zero.
            time = diffDays/365;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static long  getDay(Date endDate,Date nowDate){
        // Counts whole 24-hour periods, truncated toward zero: 47 hours gives 1, and -47 hours
        // gives -1.
        long time = endDate.getTime() - nowDate.getTime();
        long day = time / (24 * 60 * 60 * 1000);
        return day;
    }

    public static void getTimeRange(List<String > dateList,NoRentTimeBean dateMapBean){
        // A non-numeric time or a failed parse throws before the loop starts, and the empty catch
        // then leaves dateList as it was.
        try{
            //得到日历
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
            Calendar dd=Calendar.getInstance();//定义日期实例
            Calendar dd2=Calendar.getInstance();//定义日期实例
            // Start and end arrive as epoch-millisecond strings; formatting them to yyyy-M-d and
            // parsing back drops the time of day, so both become midnight of their day.
            dd.setTime(sdf.parse(getDateToString(Long.parseLong(dateMapBean.getStartTime()),"yyyy-M-d")));//设置日期起始时间
            dd2.setTime(sdf.parse(getDateToString(Long.parseLong(dateMapBean.getEndTime()),"yyyy-M-d")));//设置日期结束时间
            // The do-while adds the start day even when the end day is earlier, then each
            // following day up to and including the end day; a start and end two days apart add
            // three entries. Entries are appended to the caller's list without clearing it first.
            do {
                dateList.add(sdf.format(dd.getTime()));
                dd.add(Calendar.DAY_OF_YEAR, 1);//进行当前日期加1天
            } while (dd.getTimeInMillis() <= dd2.getTimeInMillis());
        }catch (Exception e){

        }
    }

    /**
     * 向后顺延
     * @param time
     * @param setDayNum
     * @return
     */
    public static String putOffDays(String time,int setDayNum){
        // Stays empty when time does not parse.
        String dateTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = sdf.parse(time);
            Calendar  calendar   =   Calendar.getInstance();
            calendar.setTime(parse);
            // Calendar.add rolls over month and year boundaries, and a negative setDayNum moves
            // the date earlier; the hour, minute and second are kept.
            calendar.add(Calendar.DAY_OF_MONTH, setDayNum);
            parse = calendar.getTime();
            dateTime = sdf.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 判断两个日期 大小
     * @param DATE1
     * @param DATE2
     * @return
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Stays 0 when either string fails to parse, which callers cannot tell apart from equal
        // times.
        int result = 0;
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try{
                Date dt1 = sdf1.parse(DATE1);
                Date dt2 = sdf2.parse(DATE2);

                if (dt1.getTime() > dt2.getTime()) {
                    result = 1;
                } else if (dt1.getTime() < dt2.getTime()) {
                    result = -1;
                } else {
                    result = 0;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        return result;
    }

    public static String getDayofWeek(String date,String format){
        String sDate = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(simpleDateFormat.parse(date));
            int day1 = calendar1.get(Calendar.DAY_OF_WEEK);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday through 7 for Saturday, and each case
            // maps one value to its label; on a parse error sDate stays empty.
            switch (day1) {
                case 1:
                    sDate = "周日";
                    break;
                case 2:
                    sDate = "周一";
                    break;
                case 3:
                    sDate = "周二";
                    break;
                case 4:
                    sDate = "周三";
                    break;
                case 5:
                    sDate = "周四";
                    break;
                case 6:
                    sDate = "周五";
                    break;
                case 7:
                    sDate = "周六";
                    break;
            }
        }catch (Exception e){

        }
        return sDate;
    }

    public static String getDayofWeek(long date){
        String sDate = "";
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date(date));
            int day1 = calendar1.get(Calendar.DAY_OF_WEEK);
            // Same mapping for an epoch-millisecond value; nothing is parsed, so every value gets
            // a label.
            switch (day1) {
                case 1:
                    sDate = "周日";
                    break;
                case 2:
                    sDate = "周一";
                    break;
                case 3:
                    sDate = "周二";
                    break;
                case 4:
                    sDate = "周三";
                    break;
                case 5:
                    sDate = "周四";
                    break;
                case 6:
                    sDate = "周五";
                    break;
                case 7:
                    sDate = "周六";
                    break;
            }
        }catch (Exception e){

        }
        return sDate;
    }

    public static int getDayofWeekInt(String date,String format){
        // -1 marks a failed parse; otherwise the result is the raw DAY_OF_WEEK, from 1 for Sunday
        // through 7 for Saturday.
        int day1 = -1;
        try {
            SimpleDateFormat  simpleDateFormat = new SimpleDateFormat(format);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(simpleDateFormat.parse(date));
            day1 = calendar1.get(Calendar.DAY_OF_WEEK);
        }catch (Exception e){

        }
        return day1;
    }

    /**
     * 今天 与 date 比较大小
     *
     * 大于0 表示 date今天之后  今天<date
     * 小于0 表示 date今天之前  今天>date
     * 等于0 表示同一天
     * @param date
     * @return
     */
    public static int compareDay(Calendar date,Calendar now){
        // Only the sign matters: the result is always 1, -1 or 0, never a count of days. Fields
        // are compared year, then month, then day of month, so the time of day is ignored.
        int days = 1;
        // 1. 比较年份
        if(date.get(Calendar.YEAR) > now.get(Calendar.YEAR)){
            return days;
        }else if(date.get(Calendar.YEAR) < now.get(Calendar.YEAR)){
            return -1;
        }
        // 2. 比较月份
        else if(date.get(Calendar.MONTH) > now.get(Calendar.MONTH)){
            return  days;
        }else if(date.get(Calendar.MONTH) < now.get(Calendar.MONTH)){
            return -1;
        }
        // 3. 比较日期
        else if(date.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH)){
            return days;
        }else if(date.get(Calendar.DAY_OF_MONTH) < now.get(Calendar.DAY_OF_MONTH)){
            return -1;
        }
        return 0;
    }


    public static String getDayDes(String date,String format){
        String d = "";
        try{
            SimpleDateFormat  simpleDateFormat = new SimpleDateFormat(format);
            Calendar calendar1 = Calendar.getInstance();
            Date now =simpleDateFormat.parse(date);
            // daysBetween sets both dates to midnight, so this counts calendar days from today to
            // the parsed date. The same day gives 0 and the next day gives 1; any other distance,
            // or a parse error, leaves the empty string.
            int day = daysBetween(calendar1.getTime(),now);
            switch (day){
                case 0:
                    d = "今天";
                    break;
                case 1:
                    d = "明天";
                    break;
                default:
                    break;

            }
        }catch (Exception e){

        }
        return d;
    }

    public static int daysBetween(Date smdate,Date bdate) throws ParseException{
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Formatting to yyyy-MM-dd and parsing back moves both dates to midnight, so only the
        // calendar date counts.
        smdate=sdf.parse(sdf.format(smdate));
        bdate=sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // The difference is divided by 86,400,000 ms and truncated; it is positive when bdate is
        // the later day.
        long between_days=(time2-time1)/(1000*3600*24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 用来得到两个日期之间的所有日期
     * @param startTime 开始日期
     * @param endTime 结束日期
     * @return
     */
    public static List<Date> getDatesBetweenTwoDate(Date startTime,Date endTime) {
        // startTime always comes first and endTime always last, with startTime plus 1, 2, ... days
        // between them while each stays strictly before endTime. Example: start at midnight on day
        // 1 and end at noon on day 3 gives start, day 2 midnight, day 3 midnight, end. If endTime
        // is not more than one day after startTime, the list is just the two inputs, even when
        // they are equal.
        List<Date> lDate = new ArrayList<Date>();
        lDate.add(startTime);// 把开始时间加入集合
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        while(true){
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if(endTime.after(cal.getTime())){    //判断是否到结束日期
                lDate.add(cal.getTime());
            }else{
                break;
            }
        }
        lDate.add(endTime);// 把结束时间加入集合
        return lDate;
    }

    public static List<String> getFomatDates(List<Date> dates,String format){
        List<String> dateList = new ArrayList<>();
        // Null or empty input gives an empty list; one formatter is reused for every element.
        if(dates != null && dates.size() > 0){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            for(int i=0;i<dates.size();i++){
                dateList.add(sdf.format(dates.get(i)));
            }
        }
        return dateList;
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param startTimeInMillis
     * @param endTimeInMillis
     * @return
     */
    public static int differentDays(long startTimeInMillis, long endTimeInMillis) {

        // Counts calendar-day boundaries, not elapsed 24-hour periods, because it compares
        // DAY_OF_YEAR values and ignores the time of day.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startTimeInMillis);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endTimeInMillis);

        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);

        if (year1 != year2) //不同年
        {
            int timeDistance = 0 ;
            // Adds the length of each year from year1 up to but excluding year2, using the
            // Gregorian leap rule, and then the day-of-year difference. Example: DAY_OF_YEAR 365
            // of a 365-day year to DAY_OF_YEAR 1 of the next year gives 365 + (1 - 365) = 1.
            for ( int i = year1 ; i < year2 ; i ++ )
            {
                if (i%4==0 && i%100!=0 || i%400==0) //闰年
                {
                    timeDistance += 366;
                }
                else //不是闰年
                {
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2-day1) ;
        }
        else //同一年
        {
            return day2-day1;
        }
    }

}
