/*
 * Keeps the state of the rental date-and-time picker. Callers set the start and end times, the
 * rent limits and the no-rent, selected and priced day lists before binding. onBindView then shows
 * a summary of the current span and loads those lists into the shared DPCManager calendar. While
 * the user picks, setTime1Day and setTime2Day fill the day strings, and setTimeHour fills an hour
 * string chosen by flag. checkEarliest, checkMin and checkMax then validate the choice and may
 * roll it back. changeToTimeLong turns the strings into start and end millis. prevSecondDay and
 * prevSecondHour remember the last end choice that passed, which is what a rejected end choice
 * reverts to.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;
import com.obtavex.user.rentcar.activity.RentCarDaySelectActivity;
import com.obtavex.user.rentcar.bean.Constant;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：租车的日历viewmodel
 */
public class RentCarDaySelectVM extends AbstractViewModel<RentCarDaySelectActivity> {
    public static String TIME_h = "b";
    public static String TIME_m = "c";

    /**
     * 86,400,000 ms; twoDaysMillis is 172,800,000.
     */
    private long oneDayMillis = 24 * 3600 * 1000;
    private long twoDaysMillis = 2 * oneDayMillis;

    private Map<String, List<String>> wheelViewsData;
    private ArrayList<String> beRentTimes = new ArrayList<>();
    private ArrayList<String> noRentTimes = new ArrayList<>();
    private long startTime, endTime;
    private HashMap<String, String> finalMoney = new HashMap<>();
    private String firstDay, firstHour, secondDay, secondHour;
    private String prevSecondDay = "";
    private String prevSecondHour = "";
    private int minRentHours = 0;
    /**
     * 90 days in hours, 2160, until setRentTime replaces it.
     */
    private int maxRentHours = 90 * 24;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public HashMap<String, String> getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(HashMap<String, String> finalMoney) {
        this.finalMoney = finalMoney;
    }

    /**
     * @param finalMoney 元素格式为"日期/金额"
     */
    public void setFinalMoney(ArrayList<String> finalMoney) {
        String date_money[];
        for (String s :
                finalMoney) {
            // Entries that do not split into exactly two parts are skipped. Valid ones are merged
            // into the existing map, so earlier days stay; "day/150" stores key "day" with value
            // "150".
            date_money = s.split("/");
            if (date_money.length == 2)
                this.finalMoney.put(date_money[0], date_money[1]);
        }
    }

    @Override
    public void onBindView(@NonNull RentCarDaySelectActivity view) {
        super.onBindView(view);
        // setTwoTime runs before setNoRentTime; setNoRentTime calls the view without a null check,
        // so the view must be bound.
        setTwoTime();
        setNoRentTime();
    }

    /**
     * @param minRentHours 最小租车时长,单位:小时
     * @param maxRentHours 最大租车时长
     */
    public void setRentTime(int minRentHours, int maxRentHours) {
        this.minRentHours = minRentHours;
        this.maxRentHours = maxRentHours;
    }

    public int getRentMax() {
        return maxRentHours;
    }

    public Map<String, List<String>> getWheelViewsData(String key) {
        // Built once and reused. Hour labels get "点" and minute labels get "分" appended, which
        // setTimeHour strips again. The whole map is returned, keyed by TIME_h and TIME_m.
        if (wheelViewsData == null) {
            wheelViewsData = new HashMap<>();
            String[] hs = new String[Constant.times_h.length];
            for (int i = 0; i < Constant.times_h.length; i++) {
                hs[i] = Constant.times_h[i] + "点";
            }
            String[] ms = new String[Constant.times_m2.length];
            for (int i = 0; i < Constant.times_m2.length; i++) {
                ms[i] = Constant.times_m2[i] + "分";
            }
            List<String> hs_list = Arrays.asList(hs);
            List<String> ms_list = Arrays.asList(ms);
            wheelViewsData.put(TIME_h, hs_list);
            wheelViewsData.put(TIME_m, ms_list);
        }
        return wheelViewsData;
    }

    public void setNoRentTimes(ArrayList<String> noRentTimes) {
        this.noRentTimes = noRentTimes;
    }

    public ArrayList<String> getBeRentTimes() {
        return beRentTimes;
    }

    public void setBeRentTimes(ArrayList<String> beRentTimes) {
        this.beRentTimes = beRentTimes;
    }

    /**
     * Chooses which end the picker is editing: true for the start, false for the end. setTimeHour
     * and changeToTimeLong branch on it.
     */
    private boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setTime1Day(String firstDay) {
        this.firstDay = firstDay;
    }

    public void setTime2Day(String secondDay) {
        this.secondDay = secondDay;
    }

    public void setTimeHour(String hour) {
        if (flag) {
            firstHour = hour.replace("点", "").replace("分", "");
        } else {
            secondHour = hour.replace("点", "").replace("分", "");
        }
    }

    public void changeToTimeLong() {
        String temp1 = firstDay + " " + firstHour;
        String temp2 = secondDay + " " + secondHour;
        // Skips parsing the start only when firstDay and firstHour are both empty strings.
        if (!temp1.equals(" "))
            startTime = TimeUtil.getTimeLong(temp1, "yyyy-M-d HH:mm");
        // When flag is true the end is fixed at two days after the start. Otherwise it is parsed
        // from secondDay and secondHour.
        if (!flag) {
            endTime = TimeUtil.getTimeLong(temp2, "yyyy-M-d HH:mm");
        } else {
            endTime = startTime + twoDaysMillis;
        }
    }

    public String getFinishFirstTime() {
        return firstDay + " " + firstHour;
    }

    public String getFinishSceondTime() {
        return secondDay + " " + secondHour;

    }
    /**
     * 设置未租车的时间
     */
    public void setNoRentTime() {
        // Clears the shared DPCManager state before loading, so marks left from an earlier screen
        // are gone. The lists are then handed over as they are.
        Tools.removeDuplicate(noRentTimes);
        DPCManager.getInstance().clearNoSelect();
        DPCManager.getInstance().clearHalfSelect();
        DPCManager.getInstance().clearAllCache();
        DPCManager.getInstance().setNoSelect(noRentTimes);
        DPCManager.getInstance().setBeSelect(beRentTimes);
        DPCManager.getInstance().setFinalMoney(finalMoney);
        getView().setData();
        // After setData, message 0 on the view's updateHandler triggers the redraw.
        getView().updateHandler.sendEmptyMessage(0);
    }

    /**
     * 检查是否小于最早借车时间，小的话只改变第一段的时间
     *
     * @return true 如果小于了最早
     */
    public boolean checkEarliest() {
        // Applies only while no end is chosen. secondDay and secondHour must be non-null, since
        // equals is called on them.
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals("")) {
            return false;
        } else {
            String time1, time2;
            time1 = firstDay + " " + firstHour;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-M-d HH:mm");
            try {

                Date date1 = sf.parse(time1);//形式时间Date
                Date date2 = new Date();//当前时间Date
                // Hours from now to the chosen start. Example: 30 minutes ahead gives 0.5, which
                // is under 1 and clears the start. Past times give negative values and are cleared
                // too.
                float length = (float) (date1.getTime() - date2.getTime()) / (60 * 60 * 1000);
                if (length < 1) {
                    firstDay = "";
                    firstHour = "";
                    return true;
                }

            } catch (Exception e) {
            }
            // A start that fails to parse is left unchanged and reported as not too early.
            return false;
        }
    }
    /**
     * 检查是否小于最小时长
     *
     * @return true 如果小于最小时长
     */
    public boolean checkMin() {
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals("")) {
            String carTime1, carTime2;
            carTime1 = firstDay + " " + firstHour;
            carTime2 = secondDay + " " + secondHour;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-M-d HH:mm");
            try {

                Date date1 = sf.parse(carTime1);//形式时间Date
                Date date2 = sf.parse(carTime2);
                // Example: minRentHours 4, start 10:00, end 13:00 gives 3, so the end reverts to
                // the last accepted choice, which is empty at first. A span above maxRentHours is
                // not saved here, which leaves checkMax to reject it.
                float length = (float) (date2.getTime() - date1.getTime()) / (60 * 60 * 1000);
                if (length < minRentHours) {
                    secondDay = prevSecondDay;
                    secondHour = prevSecondHour;
                    return true;
                } else if (length <= maxRentHours) {
                    prevSecondDay = secondDay;
                    prevSecondHour = secondHour;
                }

            } catch (Exception e) {
            }
        }
        return false;
    }
    /**
     * 检查是否大于最大时长
     *
     * @return true 如果大于最大时长
     */
    public boolean checkMax() {
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals("")) {
            String s1, s2;
            s1 = firstDay + " " + firstHour;
            s2 = secondDay + " " + secondHour;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-M-d HH:mm");
            try {
                Date date1 = sf.parse(s1);//形式时间Date
                Date date2 = sf.parse(s2);
                float length = (float) (date2.getTime() - date1.getTime()) / (60 * 60 * 1000);
                if (length > maxRentHours) {
                    secondDay = prevSecondDay;
                    secondHour = prevSecondHour;
                    return true;
                }
                // Only spans within maxRentHours reach here and become the fallback end.
                prevSecondDay = secondDay;
                prevSecondHour = secondHour;
            } catch (Exception e) {
            }
        }
        return false;
    }
    /***
     * 设置两段时间和相差几天
     */
    public void setTwoTime() {
        String carTime1, carTime2, mul_1, mul_time, mul_2;
        long day;
        // The start label is the day-of-week text for the start date followed by its HH:mm.
        carTime1 = TimeUtil.getDayofWeek(TimeUtil.getDateToString(startTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(startTime, "HH:mm");
        mul_1 = TimeUtil.getDateToString(startTime, "MM-dd");
        carTime2 = TimeUtil.getDayofWeek(TimeUtil.getDateToString(endTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(endTime, "HH:mm");
        mul_2 = TimeUtil.getDateToString(endTime, "MM-dd");
        // 超过整天的部分大于4小时按一天计
        day = (endTime - startTime) / (24 * 3600 * 1000);
        if ((endTime - startTime) % (24 * 3600 * 1000) > 4 * 3600 * 1000)
            day += 1;
        // Zero or negative spans are shown as one day.
        if (day <= 0) day = 1;
        mul_time = day + "天";
        if (getView() != null)
            getView().setTime(mul_1, mul_2, mul_time, carTime1, carTime2);
    }

}
