/*
 * Holds the chartered-car booking form for the main page: start and end city and area names and
 * ids, a one-way time, round-trip departure and return times, and a trip-type flag. The setters
 * store values as given, with no checks. On bind it fills in default times and pushes them to the
 * view. checkTime lets the caller test a start and end pair before going on.
 */
package com.obtavex.user.baoche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.baoche.fragment.BaocheMainFragment;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.Calendar;

/**
 * 包车主页
 */
public class BaocheMainVM extends AbstractViewModel<BaocheMainFragment> {

    String startCityName;//起点城市名字
    String startCityId;//起点城市ID
    String startAreaName;//起点地区名字
    String startAreaId;//起点地区ID
    String endCityName;//终点城市名字
    String endCityId;//终点城市ID
    String endAreaName;//终点地区名字
    String endAreaId;//终点地区ID
    long startTime;//用车时间（单程）
    long doubleStartTime;//出发时间 往返
    long doubleEndTime;//返回时间 往返
    /**
     * Starts at 1; this class only changes it through setRunType.
     */
    int runType = 1;//单程往返标识

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public long getDoubleEndTime() {
        return doubleEndTime;
    }

    public void setDoubleEndTime(long doubleEndTime) {
        this.doubleEndTime = doubleEndTime;
    }

    public long getDoubleStartTime() {
        return doubleStartTime;
    }

    public void setDoubleStartTime(long doubleStartTime) {
        this.doubleStartTime = doubleStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartAreaId() {
        return startAreaId;
    }

    public void setStartAreaId(String startAreaId) {
        this.startAreaId = startAreaId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public String getEndAreaId() {
        return endAreaId;
    }

    public void setEndAreaId(String endAreaId) {
        this.endAreaId = endAreaId;
    }


    @Override
    public void onBindView(@NonNull BaocheMainFragment view) {
        super.onBindView(view);

        // Both calendars start from the current clock. For example, a bind at 09:30:41 on day D
        // gives a start of D+1 at 12:00:41 and an end of D+3 at 12:00:41. Seconds and milliseconds
        // are not reset, so they carry over from the current time.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        // Calendar.add normalizes across month and year ends, so the last day of a year moves into
        // the next year.
        start.add(Calendar.DAY_OF_YEAR, 1);
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 0);

        end.add(Calendar.DAY_OF_YEAR, 3);
        end.set(Calendar.HOUR_OF_DAY, 12);
        end.set(Calendar.MINUTE, 0);
        // Times are stored as epoch milliseconds. The one-way time and the round-trip departure
        // get the same value.
        startTime = start.getTime().getTime();
        doubleStartTime = start.getTime().getTime();
        doubleEndTime = end.getTime().getTime();
        // The view can be gone by this point, so the stored defaults may be set without being
        // shown.
        if (getView() != null) {
            // Slot 0 is the one-way time, 1 the round-trip departure and 2 the return.
            getView().setTime(0, startTime);
            getView().setTime(1, doubleStartTime);
            getView().setTime(2, doubleEndTime);
        }
    }

    /**
     * 检查时间的合理性
     */
    public boolean checkTime(long start, long end) {
        // With no view attached, it reports failure without a toast.
        if (getView() == null) {
            return false;
        }
        // Equal times pass; only a start strictly after the end is rejected, with a toast.
        if (start > end) {
            ToastUtil.showShortToast(getView().getActivity(), "开始时间晚于结束时间");
            return false;
        }
        return true;
    }
}
