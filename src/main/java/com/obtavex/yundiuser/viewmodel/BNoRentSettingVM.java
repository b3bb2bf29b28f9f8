/*
 * Edits the days on which the cached target car is not for rent, using the shared DPCManager
 * calendar. On bind, it fetches the existing not-lease records, and each record's time range is
 * expanded into day strings in selectedDays. Days of records tied to a nonzero car order are also
 * marked as unselectable. submitNoRentTimes diffs the user's selection against selectedDays:
 * removed days resend their existing records, and added days become entries with id 0, all in one
 * JSON array. The method reads selectedDays and noRentTimes, so it needs the fetch to have
 * completed first. A successful submit shows the server message and finishes the activity.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.bean.NoRentTimeBean;
import com.obtavex.yundiuser.bean.NoRentTimeInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BNoRentSettingActivity;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;

import java.util.ArrayList;
import java.util.List;

public class BNoRentSettingVM extends AbstractViewModel<BNoRentSettingActivity> implements
        OnYDNetEventListener {

    private NetRequest noRentTimesRequest;
    private NetRequest submitRequest;
    /**
     * Day strings in yyyy-M-d form that were saved before editing, used as the baseline for the
     * diff.
     */
    private List<String> selectedDays;
    private List<String> unavailableDays;
    private List<NoRentTimeBean> noRentTimes;

    @Override
    public void onBindView(@NonNull BNoRentSettingActivity view) {
        super.onBindView(view);
        getNoRentTimes();
        // Limits the shared calendar to 90 selectable days, and this limit persists in the
        // singleton.
        DPCManager.getInstance().getCalaendar().setMaxDays(90);
    }

    public void setDatapickerDay() {
        DPCManager.getInstance().clearAllCache();
        List<String> halfSelectDays = new ArrayList<String>();
        halfSelectDays.add("2016-9-1");
        halfSelectDays.add("2016-9-8");
        halfSelectDays.add("2016-9-16");
        DPCManager.getInstance().setHalfSelect(halfSelectDays);
        List<String> noSelectDays = new ArrayList<String>();
        noSelectDays.add("2016-9-13");
        noSelectDays.add("2016-9-14");
        noSelectDays.add("2016-9-15");
        DPCManager.getInstance().setNoSelect(noSelectDays);
        List<String> selectDays = new ArrayList<String>();
        selectDays.add("2016-9-25");
        selectDays.add("2016-9-23");
        selectDays.add("2016-9-24");
        DPCManager.getInstance().setSelecyDay(selectDays);
    }

    public void getNoRentTimes() {
        noRentTimesRequest = Net.get()
                .getNotLeaseTime(DataCache.tagetCarBean.getCarId())
                .showProgress(getView())
                .execute(this);
    }

    /**
     * Rebuilds the picker state from the fetched records, and a null or empty list clears the
     * picker.
     */
    public void setNoRentTime(List<NoRentTimeBean> list) {
        selectedDays = new ArrayList<>();
        unavailableDays = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (NoRentTimeBean bean : list) {
                TimeUtil.getTimeRange(selectedDays, bean);
                // A record counts as booked when its carOrderId is present, non-empty and not "0".
                // Its days are added to both lists and can no longer be toggled.
                if (bean.getCarOrderId() != null && bean.getCarOrderId().length() > 0 && !bean.getCarOrderId().equals("0")) {
                    TimeUtil.getTimeRange(unavailableDays, bean);
                }
            }

        }

        // Overlapping ranges can produce the same day twice, so the list is passed to
        // Tools.removeDuplicate before reaching the picker.
        Tools.removeDuplicate(selectedDays);
        // Clears the earlier marks in the singleton before applying the new ones, so no marks from
        // other screens or earlier loads remain.
        DPCManager.getInstance().clearNoSelect();
        DPCManager.getInstance().clearHalfSelect();
        DPCManager.getInstance().clearAllCache();
        DPCManager.getInstance().setSelecyDay(selectedDays);
        DPCManager.getInstance().setCantBeSelectDay(unavailableDays);
        getView().datapicker.invalidate();
        // Redraws the picker and then signals the activity's handler with message 0.
        getView().updateHandler.sendEmptyMessage(0);
    }

    /**
     * 日期格式为 yyyy-M-d
     */
    public void submitNoRentTimes(List<String> stringList) {
        JSONArray jsonArray = new JSONArray();

        //封装删除
        if (selectedDays != null && selectedDays.size() > 0) {
            // Works on a copy so selectedDays is left intact for the additions step below. For
            // example, if the saved days are {A, B} and the user's selection is {B, C}, then A is
            // left here.
            List<String> selectedDayList = new ArrayList<>(selectedDays);
            selectedDayList.removeAll(stringList);
            if (selectedDayList.size() > 0) {
                for (String day : selectedDayList) {
                    for (int i = 0; i < noRentTimes.size(); i++) {
                        NoRentTimeBean bean = noRentTimes.get(i);
                        // Every record whose start time formats to this day is included, so two
                        // records on one day both get sent.
                        if (day.equals(TimeUtil.getDateToString(Long.parseLong(bean.getStartTime()), "yyyy-M-d"))) {
                            JSONObject object = new JSONObject();
                            object.put("notLeaseTimeId", bean.getNotLeaseTimeId());
                            object.put("carId", Long.valueOf(DataCache.tagetCarBean.getCarId()));
                            object.put("startTime", bean.getStartTime());
                            object.put("endTime", bean.getStartTime());
                            jsonArray.add(object);
                        }
                    }
                }
            }
        }

        //封装新增
        if (stringList != null && stringList.size() > 0) {
            List<String> list = new ArrayList<>(stringList);
            // Keeps only the days not already saved; in the {A, B} and {B, C} example this leaves
            // C.
            list.removeAll(selectedDays);
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                // Id 0 is used for days that have no existing record.
                object.put("notLeaseTimeId", 0);
                object.put("carId", Long.valueOf(DataCache.tagetCarBean.getCarId()));
                // Start and end are set to the same parsed value, so each new entry covers a
                // single day.
                object.put("startTime", TimeUtil.getTimeLong(list.get(i), "yyyy-M-d"));
                object.put("endTime", TimeUtil.getTimeLong(list.get(i), "yyyy-M-d"));
                jsonArray.add(object);
            }
        }

        // One request carries both the removed and the added entries.
        String updataProperties = jsonArray.toString();

        //同步服务器
        submitRequest = Net.get()
                .updateNotLeaseTime(updataProperties)
                .showProgress(getView())
                .execute(this);

    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(noRentTimesRequest)) {
            NoRentTimeInfo noRentTimeInfo = (NoRentTimeInfo) event.getNetResult();
            noRentTimes = noRentTimeInfo.getNotLeaseTimes();
            setNoRentTime(noRentTimes);
        } else if (event.whatEqual(submitRequest)) {
            // The toast uses the server's response message, and the screen then closes.
            ToastUtils.showCustomMessage(event.repMsg);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }

}
