/*
 * Holds the state of the intercity booking screen: the start and end cities, the chosen travel
 * date, a seven-day date picker and the recommended lines for a city. On binding it sets up the
 * zoom scroll view and the banner. initTime builds the picker data, with month keys in order and
 * days grouped per month, and selects the next day. checkHaveFinishOrder asks whether a logged-in
 * user already has an unfinished order before the view moves on.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtLineRecommend;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundiuser.view.fragment.ddt.DdtMainFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtMainVM extends AbstractViewModel<DdtMainFragment> {
    /**
     * Number of days the picker offers, starting with the base date.
     */
    public static final int MAXDAY = 7;
    /**
     * Area passed to loadRecommend, kept even when it is null or empty.
     */
    public String mCityId;
    private boolean isStart;
    private String startCityId;
    private String endCityId;
    /**
     * Selected travel date in "yyyy-MM-dd" form; initTime, setTime, setTimeData and setmTimeData
     * all write it.
     */
    private String timeData;
    private List<DateItem> dateItems = new ArrayList<>();
    private ArrayList<String> keys = new ArrayList<>();
    private Map<String,ArrayList<String>> dates = new HashMap<>();
    private List<DdtLineRecommend> recommends = new ArrayList<>();
    private String year;
    @Override
    public void onBindView(@NonNull DdtMainFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().initPullToZoomScrollView();
            loadBanner();
        }
    }

    public void setIsStart(boolean isStart){
        this.isStart = isStart;
    }

    public String getmTimeData() {
        return timeData;
    }

    public void setmTimeData(String mTimeData) {
        this.timeData = mTimeData;
    }

    public boolean getIsStart() {
        return isStart;
    }

    public void setTimeData(String timeData){
        this.timeData = timeData;
    }

    public void setStartCity(String id){
        this.startCityId = id;
    }

    public String getStartCityId(){
        return startCityId;
    }

    public void setEndCity(String id){
        this.endCityId = id;
    }

    public String getEndCityId(){
        return endCityId;
    }


    /**
     * All three values must be non-null and non-empty before a booking can go ahead.
     */
    public boolean isComplete(){
        return (timeData!=null && !timeData.isEmpty()) && (startCityId!=null && !startCityId.isEmpty()) && (endCityId!=null && !endCityId.isEmpty());
    }

    /**
     * The calendar moves forward one day to get the selected date, then back one day so that the
     * seven picker days start on curDate itself. A null curDate uses today. Example: starting on
     * the 29th of a 30-day month, keys holds two month numbers; the first maps to days 29 and 30
     * and the second to days 1 to 5.
     */
    public String initTime(String curDate){
        Calendar calendar = Calendar.getInstance();
        if(curDate!=null){
            calendar.setTime(TimeUtil.getDate(curDate,"yyyy-MM-dd"));
        }
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String selectTime = TimeUtil.getDateToString(calendar.getTime().getTime(),"yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR,-1);
        // Month keys are 1-based and carry no year, so a window crossing the new year gives keys
        // such as "12" then "1".
        String key = "" + (calendar.get(Calendar.MONTH)+1);
        dateItems.clear();
        dates.clear();
        keys.clear();
        year = "" + (calendar.get(Calendar.YEAR));
        keys.add(key);
        for(int i=0;i<MAXDAY;i++){
            DateItem item = new DateItem();
            item.year = "" +  (calendar.get(Calendar.YEAR));
            item.month = "" + (calendar.get(Calendar.MONTH)+1);
            item.day = "" + calendar.get(Calendar.DAY_OF_MONTH);
            dateItems.add(item);
            // A new key is added only when the month changes, so keys stays in calendar order
            // without repeats.
            if(!key.equals(item.month)){
                key = item.month;
                keys.add(key);
            }
            if(dates.containsKey(key)) {
                dates.get(key).add(item.day);
            }else{
                ArrayList<String> days = new ArrayList<>();
                days.add(item.day);
                dates.put(key,days);
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        if(getView() != null){
            getView().setSelectTime(selectTime);
        }
        // The day after the base date becomes the current selection and is also returned.
        timeData = selectTime;
        return selectTime;
    }

    public ArrayList<String> getKey(){
        return keys;
    }

    public Map<String,ArrayList<String>> getDates(){
        return dates;
    }

    public void setTime(String time){
        // Null or empty input keeps the previous date, and the view is not updated.
        if(time!=null && !time.isEmpty()){
            this.timeData = time;
            if(getView()!=null) {
                getView().setSelectTime(timeData);
            }
        }
    }

    private void loadBanner() {
        Integer[] mPaths = new Integer[] {R.mipmap.banner_2};
        getView().loadZoomView(mPaths);
    }

    /**
     * A null or empty area returns before any request, so the earlier recommendations stay in
     * place.
     */
    public void loadRecommend(String area){
        this.mCityId = area;
        if (area == null || area.equals("")){
            return;
        }
        Net.getDdt().getApi().getLineRecommend(area).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                recommends = (List<DdtLineRecommend>) event.getNetResult();
                if (getView() != null){
                    getView().loadRecommend(recommends);
                }
            }
        });

    }

    /**
     * Indexes into the list from the last successful loadRecommend; out-of-range positions give
     * null.
     */
    public DdtLineRecommend getRecommend(int position){
        if (position < 0 || position >= recommends.size()){
            return null;
        }
        return recommends.get(position);
    }

    private class DateItem{
        public String year;
        public String month;
        public String day;
    }

    /**
     * Swaps the two city ids in place, so calling it twice restores the original order.
     */
    public void switchCity(){
        String temp;
        temp = startCityId;
        startCityId = endCityId;
        endCityId = temp;
    }

    public void checkHaveFinishOrder() {
        if (DataCache.getInstance().getLoginState()) {
            Net.getWyc().getApi().getUnFinishOrder().showProgress(getView()).execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    UnFinishOrder unFinishOrder = (UnFinishOrder) event.getNetResult();
                    // The view moves on with the existing order only when the flag equals 1 and an
                    // order object is present; every other successful response moves on as if no
                    // order existed.
                    if (unFinishOrder != null && 1 == unFinishOrder.getIsHadOrder() && getView() != null && unFinishOrder.getOrder() != null) {
                        getView().gotoZCNext(true, unFinishOrder.getOrder().getScoId());
                    }else if (getView() != null) {
                        getView().gotoZCNext(false, 0);
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    return false;
                }
            },getView());
        }else {
            // Users who are not logged in skip the server check and go ahead without an order.
            getView().gotoZCNext(false, 0);
        }

    }

}
