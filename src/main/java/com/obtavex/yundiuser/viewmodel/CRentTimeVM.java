/*
 * Fetches the car's non-rentable periods and marks them as unselectable in the shared DPCManager
 * calendar state. setCarId must be called before setNoSelectDay, which starts the request and
 * keeps it so that netRequestSuccess can match the response. The returned periods are expanded
 * into date strings and deduplicated, and then the activity's updateHandler is told to redraw.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.bean.NoRentTimeBean;
import com.obtavex.yundiuser.bean.NoRentTimeInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.CRentTimeActivity;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;

import java.util.ArrayList;
import java.util.List;

public class CRentTimeVM extends AbstractViewModel<CRentTimeActivity> implements OnYDNetEventListener {
    private NetRequest request;
    private Long carId;
    private List<String> noRentTimeStrings;
    private List<NoRentTimeBean> noRentTimes;
    public void setCarId(Long carId){
        this.carId = carId;
    }

    /**
     * 获取具体的租车时段
     * @return 租车时段
     */
    public String getRentTime(){
        // Returns fixed text; nothing in this class computes it.
        return "2小时~5天";
    }
    /**
     * 设置不可选的日期
     */
    public void setNoSelectDay(){
        request = Net.get().getNotLeaseTime(carId).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        // Responses belonging to other requests are ignored by comparing each one with the stored
        // request.
        if (ydNetEvent.whatEqual(request)) {
            noRentTimes = ((NoRentTimeInfo) ydNetEvent.getNetResult()).getNotLeaseTimes();
            setNoRentTime(noRentTimes);
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        return false;
    }
    /**
     * 设置不可选时段
     */
    public void setNoRentTime(List<NoRentTimeBean> noRentTimes) {
        // A fresh list is built on each call. A null or empty input still clears the calendar
        // marks and triggers a redraw with an empty list.
        noRentTimeStrings = new ArrayList<>();
        if (noRentTimes != null && noRentTimes.size() > 0) {
            for (NoRentTimeBean time : noRentTimes) {
                TimeUtil.getTimeRange(noRentTimeStrings, time);
            }
        }
        //去重
        Tools.removeDuplicate(noRentTimeStrings);
        // All three DPCManager resets run before setNoSelect, so marks from earlier calls do not
        // remain.
        DPCManager.getInstance().clearNoSelect();
        DPCManager.getInstance().clearHalfSelect();
        DPCManager.getInstance().clearAllCache();
        //不能租的日期
        DPCManager.getInstance().setNoSelect(noRentTimeStrings);
        getView().updateHandler.sendEmptyMessage(0);
    }
}
