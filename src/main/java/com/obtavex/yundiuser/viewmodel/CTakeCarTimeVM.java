/*
 * Holds the state for choosing a pickup time and a return time for one car: a day and an hour for
 * each end, the hour and minute wheel contents, and the periods when the car cannot be rented.
 * setDatapickerDay fetches those periods for carId. netRequestSuccess expands them into slots,
 * marks them unselectable in DPCManager and asks the view to refresh. The selection flag decides
 * which end an hour goes to. The check methods test the pickup against now and the span against
 * minRentHours and maxRentHours, putting the return time back to the last accepted one when a
 * check fails.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.rentcar.bean.Constant;
import com.obtavex.user.base.bean.NoRentTimeBean;
import com.obtavex.yundiuser.bean.NoRentTimeInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.CTakeCarTimeActivity;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CTakeCarTimeVM extends AbstractViewModel<CTakeCarTimeActivity> implements OnYDNetEventListener
{

    /**
     * Map keys for the hour list and the minute list returned by getWheelViewsData.
     */
    public static String TIME_h = "b";
    public static String TIME_m = "c";
    /**
     * Must be set before setDatapickerDay, which sends it in the request.
     */
    private Long carId;
    /**
     * Both limits stay 0 until setRentTime. With min 0, checkMin only fails when the return time
     * is before the pickup.
     */
    private int minRentHours = 0;
    private int maxRentHours = 0;
    private String firstHour;
    private String secondHour;
    /**
     * When true, setTimeHour writes the pickup hour; otherwise it writes the return hour.
     */
    private boolean selectingFirst;
    private String firstDay;
    private String secondDay;
    /**
     * The last return day and hour that passed a check. They start empty, so a first failing check
     * clears the return time.
     */
    private String backupDay2 = "";
    private String backupHour2 = "";
    private Map<String, List<String>> wheelViewsData;
    private List<String> noRentSlots;
    private List<NoRentTimeBean> noRentTimes;
    private NetRequest netRequest;

    public void setCarId(Long carId)
    {
        this.carId = carId;
    }

    public void setRentTime(int minTime, int maxTime)
    {
        this.minRentHours = minTime;
        this.maxRentHours = maxTime;
    }

    public int getRentMax()
    {
        return this.maxRentHours;
    }

    public void setDatapickerDay()
    {
        netRequest = Net.get().getNotLeaseTime(carId)
                .showProgress(getView())
                .execute(this);
    }

    /**
     * 生成时、分滚轮的数据
     */
    public Map<String, List<String>> getWheelViewsData(String tag)
    {
        // Built once and cached, and the tag is ignored. Each hour entry gets 点 appended and each
        // minute entry 分. Arrays.asList returns fixed-size lists, so callers cannot add to them.
        if (wheelViewsData == null)
        {
            wheelViewsData = new HashMap<>();
            String[] times_h = new String[Constant.times_h.length];
            for (int i = 0; i < Constant.times_h.length; i++)
            {
                times_h[i] = Constant.times_h[i] + "点";
            }
            String[] times_m = new String[Constant.times_m.length];
            for (int i = 0; i < Constant.times_m.length; i++)
            {
                times_m[i] = Constant.times_m[i] + "分";
            }

            List<String> list_h = Arrays.asList(times_h);
            List<String> list_m = Arrays.asList(times_m);

            wheelViewsData.put(TIME_h, list_h);
            wheelViewsData.put(TIME_m, list_m);
        }

        return wheelViewsData;
    }


    public void setFlag(boolean flag)
    {
        this.selectingFirst = flag;
    }

    public boolean getFlag()
    {
        return this.selectingFirst;
    }

    public void setTime1Day(String day)
    {
        this.firstDay = day;
    }

    public void setTime2Day(String day)
    {
        this.secondDay = day;
    }

    public String getTime1()
    {
        if (firstDay.equals(""))
        {
            return "--";
        }
        // The day is split on "-" and the second and third parts are shown as month/day, so the
        // day string needs at least three parts.
        String[] day = firstDay.split("-");
        return day[1] + "/" + day[2] + " " + firstHour;
    }

    public String getTime2()
    {
        if (secondDay.equals(""))
        {
            return "--";
        }
        String[] day = secondDay.split("-");
        return day[1] + "/" + day[2] + " " + secondHour;
    }

    public void setTimeHour(String time)
    {
        if (selectingFirst)
        {
            // The wheel suffixes are stripped so the stored hour can be joined to the day and
            // parsed.
            firstHour = time.replace("点", "").replace("分", "");
        }
        else
        {
            secondHour = time.replace("点", "").replace("分", "");
        }
    }

    public void setTimeHour1(String firstHour)
    {
        this.firstHour = firstHour;
    }

    public void setTimeHour2(String secondHour)
    {
        this.secondHour = secondHour;
    }

    public String getFinishFirstTime()
    {
        return firstDay + " " + firstHour;
    }

    public String getFinishSceondTime()
    {
        return secondDay + " " + secondHour;
    }

    @Override
    public void netRequestSuccess(YDNetEvent res)
    {
        if (res.whatEqual(netRequest))
        {
            noRentTimes = ((NoRentTimeInfo) res.getNetResult()).getNotLeaseTimes();
            setNoRentTime(noRentTimes);
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent res)
    {
        return false;
    }

    /**
     * 数据模块时间处理
     *
     * @param times
     */
    public void setNoRentTime(List<NoRentTimeBean> times)
    {
        // A fresh list is built on every call. Slots for every bean are appended, duplicates are
        // removed, and DPCManager's previous no-select, half-select and cache state is cleared
        // before the new slots are set.
        noRentSlots = new ArrayList<>();
        if (times != null && times.size() > 0)
        {
            for (NoRentTimeBean timeBean : times)
            {
                TimeUtil.getTimeRange(noRentSlots, timeBean);
            }
        }
        Tools.removeDuplicate(noRentSlots);
        DPCManager.getInstance().clearNoSelect();
        DPCManager.getInstance().clearHalfSelect();
        DPCManager.getInstance().clearAllCache();
        DPCManager.getInstance().setNoSelect(noRentSlots);
        getView().setData();
        getView().updateHandler.sendEmptyMessage(0);
    }

    /**
     * 检查取车时间大于最早时间
     */
    public boolean checkEarliest()
    {

        // Applies only while no return time is chosen; once both return fields are non-empty it
        // returns false.
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals(""))
        {
            return false;
        }

        String time1 = firstDay + " " + firstHour;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
        try
        {
            Date date1 = simpleDateFormat.parse(time1);

            Date currentDate = new Date();

            float diffMillis = date1.getTime() - currentDate.getTime();

            // Milliseconds divided by 3,600,000 give fractional hours. A pickup 40 minutes ahead
            // gives about 0.67, which is under 1, so the pickup is cleared and true is returned. A
            // parse failure falls through to false.
            float diffHours = diffMillis / (1000 * 60 * 60);

            if (diffHours < 1)
            {
                firstDay = "";
                firstHour = "";
                return true;
            }
        }
        catch (Exception e)
        {

        }
        return false;
    }

    /**
     * 检查还车时间大于最小时间
     */
    public boolean checkMin()
    {

        // Runs only once a return time exists. With minRentHours 4, a 10:00 pickup and a 13:00
        // return give 3 hours, so the return reverts to the backup and true is returned. A span
        // within the limits becomes the new backup. A span above the maximum leaves the backup
        // alone and returns false, leaving it for checkMax to reject.
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals(""))
        {
            String time1 = firstDay + " " + firstHour;
            String time2 = secondDay + " " + secondHour;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
            try
            {
                Date date1 = simpleDateFormat.parse(time1);
                Date date2 = simpleDateFormat.parse(time2);

                float diffMillis = date2.getTime() - date1.getTime();

                float diffHours = diffMillis / (1000 * 60 * 60);
                if (diffHours < minRentHours)
                {
                    secondDay = backupDay2;
                    secondHour = backupHour2;
                    return true;
                }
                else if (diffHours <= maxRentHours)
                {
                    backupDay2 = secondDay;
                    backupHour2 = secondHour;
                }
            }
            catch (Exception e)
            {

            }
        }
        return false;
    }

    /**
     * 检查最长时间
     */
    public boolean checkMax()
    {

        // A span over maxRentHours reverts the return time. Any other span, even one under
        // minRentHours, is stored as the backup, so running checkMin first keeps a too-short
        // return time out of the backup.
        if (secondDay != "" && !secondDay.equals("") && secondHour != "" && !secondHour.equals(""))
        {
            String time1 = firstDay + " " + firstHour;
            String time2 = secondDay + " " + secondHour;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
            try
            {
                Date date1 = simpleDateFormat.parse(time1);
                Date date2 = simpleDateFormat.parse(time2);

                float diffMillis = date2.getTime() - date1.getTime();

                float diffHours = diffMillis / (1000 * 60 * 60);

                if (diffHours > maxRentHours)
                {
                    secondDay = backupDay2;
                    secondHour = backupHour2;
                    return true;
                }
                else
                {
                    backupDay2 = secondDay;
                    backupHour2 = secondHour;
                }
            }
            catch (Exception e)
            {

            }
        }
        return false;
    }
}
